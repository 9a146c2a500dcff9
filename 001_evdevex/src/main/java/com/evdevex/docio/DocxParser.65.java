package com.evdevex.docio;

// Maps a border style name from a DOCX file to a BorderStyle value, and records the "none" style on the given Border.
class DocxParser {
    /**
     * Converts a border style name from a DOCX file into a BorderStyle value. Matching is exact
     * and case-sensitive, because a String switch compares with equals. Null, empty or
     * unrecognized names all return None and leave the border untouched. The border argument is
     * read only on the "none" path, so a null border fails only when the name is "none". Any
     * exception raised while looking up an art border style is passed to the caller.
     */
    private BorderStyle getBorderStyle(String boderStyle, Border border) throws Exception {
        // None is the fallback for every name that no case below matches. Only the explicit "none"
        // case also sets the flag on the border, so a caller can tell a stated none from an
        // unknown or missing name.
        BorderStyle style=BorderStyle.None;
        // A switch on a null String throws NullPointerException, so null is swapped for a name
        // that matches no case label. That makes a missing attribute behave like an unrecognized
        // one and return None.
        switch (boderStyle==null?"string_null_value":boderStyle) {
            // A single-word name is spelled the same in camelCase and hyphenated form, so it needs
            // only one label. Multi-word names below take a second, hyphenated label, and both
            // spellings give the same style.
            case "double":
                style=BorderStyle.Double;
                break;
            // Stacked labels fall through to one assignment. Adding a new spelling for an existing
            // style only needs another label here, not another branch.
            case "twistedLines1":
            case "twisted-lines-1":
                style=BorderStyle.TwistedLines1;
                break;
            case "triple":
                style=BorderStyle.Triple;
                break;
            // The name "dashed" maps to DashLargeGap, not to a constant whose name mirrors it. The
            // small-gap variant has its own case just below.
            case "dashed":
                style=BorderStyle.DashLargeGap;
                break;
            case "dashSmallGap":
            case "dash-small-gap":
                style=BorderStyle.DashSmallGap;
                break;
            case "single":
                style=BorderStyle.Single;
                break;
            case "dotted":
                style=BorderStyle.Dot;
                break;
            case "dotDash":
            case "dot-dash":
                style=BorderStyle.DotDash;
                break;
            case "dotDotDash":
            case "dot-Dot-Dash":
                style=BorderStyle.DotDotDash;
                break;
            case "thickThinSmallGap":
            case "thick-thin-small-gap":
                style=BorderStyle.ThinThinSmallGap;
                break;
            case "thinThickSmallGap":
            case "thin-thick-small-gap":
                style=BorderStyle.ThinThickSmallGap;
                break;
            case "thinThickThinSmallGap":
            case "thin-thick-thin-small-gap":
                style=BorderStyle.ThinThickThinSmallGap;
                break;
            case "thinThickThinMediumGap":
            case "thin-thick-thin-medium-gap":
                style=BorderStyle.ThickThickThinMediumGap;
                break;
            case "thickThinMediumGap":
            case "thick-thin-medium-gap":
                style=BorderStyle.ThickThinMediumGap;
                break;
            case "thinThickMediumGap":
            case "thin-thick-medium-gap":
                style=BorderStyle.ThinThickMediumGap;
                break;
            case "thickThinLargeGap":
            case "thick-thin-large-gap":
                style=BorderStyle.ThickThinLargeGap;
                break;
            case "thinThickLargeGap":
            case "thin-thick-large-gap":
                style=BorderStyle.ThinThickLargeGap;
                break;
            case "thinThickThinLargeGap":
            case "thin-thick-thin-large-gap":
                style=BorderStyle.ThinThickThinLargeGap;
                break;
            case "thick":
                style=BorderStyle.Thick;
                break;
            case "wave":
                style=BorderStyle.Wave;
                break;
            case "doubleWave":
            case "double-wave":
                style=BorderStyle.DoubleWave;
                break;
            case "dashDotStroked":
            case "dash-dot-stroked":
                style=BorderStyle.DashDotStroker;
                break;
            case "threeDEngrave":
            case "three-d-engrave":
                style=BorderStyle.Engrave3D;
                break;
            case "threeDEmboss":
            case "three-d-emboss":
                style=BorderStyle.Emboss3D;
                break;
            // Outset and inset have only one spelling each, like the other single-word names.
            case "outset":
                style=BorderStyle.Outset;
                break;
            case "inset":
                style=BorderStyle.Inset;
                break;
            // "nil" gives Cleared, which differs from None and does not set the none flag on the
            // border. Code that reads the result must keep these two outcomes apart.
            case "nil":
                style=BorderStyle.Cleared;
                break;
            // From here to the "none" case, each name is an art border style. These are not
            // BorderStyle constants used directly. Each is found by passing the
            // ExtendedBorderStyle member's enum value to BorderStyle.valueOf, so adding a new art
            // style takes a new ExtendedBorderStyle member and a matching case here. These names
            // have only the camelCase spelling, so a hyphenated form such as "apples-x" style
            // input falls back to None.
            case "apples":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Apples.getEnumValue());
                break;
            case "archedScallops":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ArchedScallops.getEnumValue());
                break;
            case "babyPacifier":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BabyPacifier.getEnumValue());
                break;
            case "babyRattle":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BabyRattle.getEnumValue());
                break;
            case "balloons3Colors":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Balloons3Colors.getEnumValue());
                break;
            case "balloonsHotAir":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BalloonsHotAir.getEnumValue());
                break;
            case "basicBlackDashes":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BasicBlackDashes.getEnumValue());
                break;
            case "basicBlackDots":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BasicBlackDots.getEnumValue());
                break;
            case "basicBlackSquares":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BasicBlackSquares.getEnumValue());
                break;
            case "basicThinLines":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BasicThinLines.getEnumValue());
                break;
            case "basicWhiteDashes":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BasicWhiteDashes.getEnumValue());
                break;
            case "basicWhiteDots":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BasicWhiteDots.getEnumValue());
                break;
            case "basicWhiteSquares":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BasicWhiteSquares.getEnumValue());
                break;
            case "basicWideInline":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BasicWideInline.getEnumValue());
                break;
            case "basicWideMidline":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BasicWideMidline.getEnumValue());
                break;
            case "basicWideOutline":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BasicWideOutline.getEnumValue());
                break;
            case "bats":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Bats.getEnumValue());
                break;
            case "birds":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Birds.getEnumValue());
                break;
            case "birdsFlight":
                style = BorderStyle.valueOf(ExtendedBorderStyle.BirdsFlight.getEnumValue());
                break;
            case "cabins":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Cabins.getEnumValue());
                break;
            case "cakeSlice":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CakeSlice.getEnumValue());
                break;
            case "candyCorn":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CandyCorn.getEnumValue());
                break;
            case "celticKnotwork":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CelticKnotwork.getEnumValue());
                break;
            case "certificateBanner":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CertificateBanner.getEnumValue());
                break;
            case "chainLink":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ChainLink.getEnumValue());
                break;
            case "champagneBottle":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ChampagneBottle.getEnumValue());
                break;
            case "checkedBarBlack":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CheckedBarBlack.getEnumValue());
                break;
            case "checkedBarColor":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CheckedBarColor.getEnumValue());
                break;
            case "checkered":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Checkered.getEnumValue());
                break;
            case "christmasTree":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ChristmasTree.getEnumValue());
                break;
            case "circlesLines":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CirclesLines.getEnumValue());
                break;
            case "circlesRectangles":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CirclesRectangles.getEnumValue());
                break;
            case "classicalWave":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ClassicalWave.getEnumValue());
                break;
            case "clocks":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Clocks.getEnumValue());
                break;
            case "compass":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Compass.getEnumValue());
                break;
            case "confetti":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Confetti.getEnumValue());
                break;
            case "confettiGrays":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ConfettiGrays.getEnumValue());
                break;
            case "confettiOutline":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ConfettiOutline.getEnumValue());
                break;
            case "confettiStreamers":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ConfettiStreamers.getEnumValue());
                break;
            case "confettiWhite":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ConfettiWhite.getEnumValue());
                break;
            case "cornerTriangles":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CornerTriangles.getEnumValue());
                break;
            case "couponCutoutDashes":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CouponCutoutDashes.getEnumValue());
                break;
            case "couponCutoutDots":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CouponCutoutDots.getEnumValue());
                break;
            case "crazyMaze":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CrazyMaze.getEnumValue());
                break;
            case "creaturesButterfly":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CreaturesButterfly.getEnumValue());
                break;
            case "creaturesFish":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CreaturesFish.getEnumValue());
                break;
            case "creaturesInsects":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CreaturesInsects.getEnumValue());
                break;
            case "creaturesLadyBug":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CreaturesLadyBug.getEnumValue());
                break;
            case "crossStitch":
                style = BorderStyle.valueOf(ExtendedBorderStyle.CrossStitch.getEnumValue());
                break;
            case "cup":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Cup.getEnumValue());
                break;
            case "decoArch":
                style = BorderStyle.valueOf(ExtendedBorderStyle.DecoArch.getEnumValue());
                break;
            case "decoArchColor":
                style = BorderStyle.valueOf(ExtendedBorderStyle.DecoArchColor.getEnumValue());
                break;
            case "decoBlocks":
                style = BorderStyle.valueOf(ExtendedBorderStyle.DecoBlocks.getEnumValue());
                break;
            case "diamondsGray":
                style = BorderStyle.valueOf(ExtendedBorderStyle.DiamondsGray.getEnumValue());
                break;
            case "doubleD":
                style = BorderStyle.valueOf(ExtendedBorderStyle.DoubleD.getEnumValue());
                break;
            case "doubleDiamonds":
                style = BorderStyle.valueOf(ExtendedBorderStyle.DoubleDiamonds.getEnumValue());
                break;
            case "earth1":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Earth1.getEnumValue());
                break;
            case "earth2":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Earth2.getEnumValue());
                break;
            case "eclipsingSquares1":
                style = BorderStyle.valueOf(ExtendedBorderStyle.EclipsingSquares1.getEnumValue());
                break;
            case "eclipsingSquares2":
                style = BorderStyle.valueOf(ExtendedBorderStyle.EclipsingSquares2.getEnumValue());
                break;
            case "eggsBlack":
                style = BorderStyle.valueOf(ExtendedBorderStyle.EggsBlack.getEnumValue());
                break;
            case "fans":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Fans.getEnumValue());
                break;
            case "film":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Film.getEnumValue());
                break;
            case "firecrackers":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Firecrackers.getEnumValue());
                break;
            case "flowersBlockPrint":
                style = BorderStyle.valueOf(ExtendedBorderStyle.FlowersBlockPrint.getEnumValue());
                break;
            case "flowersDaisies":
                style = BorderStyle.valueOf(ExtendedBorderStyle.FlowersDaisies.getEnumValue());
                break;
            case "flowersModern1":
                style = BorderStyle.valueOf(ExtendedBorderStyle.FlowersModern1.getEnumValue());
                break;
            case "flowersModern2":
                style = BorderStyle.valueOf(ExtendedBorderStyle.FlowersModern2.getEnumValue());
                break;
            case "flowersPansy":
                style = BorderStyle.valueOf(ExtendedBorderStyle.FlowersPansy.getEnumValue());
                break;
            case "flowersRedRose":
                style = BorderStyle.valueOf(ExtendedBorderStyle.FlowersRedRose.getEnumValue());
                break;
            case "flowersRoses":
                style = BorderStyle.valueOf(ExtendedBorderStyle.FlowersRoses.getEnumValue());
                break;
            case "flowersTeacup":
                style = BorderStyle.valueOf(ExtendedBorderStyle.FlowersTeacup.getEnumValue());
                break;
            case "flowersTiny":
                style = BorderStyle.valueOf(ExtendedBorderStyle.FlowersTiny.getEnumValue());
                break;
            case "gems":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Gems.getEnumValue());
                break;
            case "gingerbreadMan":
                style = BorderStyle.valueOf(ExtendedBorderStyle.GingerbreadMan.getEnumValue());
                break;
            case "gradient":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Gradient.getEnumValue());
                break;
            case "handmade1":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Handmade1.getEnumValue());
                break;
            case "handmade2":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Handmade2.getEnumValue());
                break;
            case "heartBalloon":
                style = BorderStyle.valueOf(ExtendedBorderStyle.HeartBalloon.getEnumValue());
                break;
            case "heartGray":
                style = BorderStyle.valueOf(ExtendedBorderStyle.HeartGray.getEnumValue());
                break;
            case "hearts":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Hearts.getEnumValue());
                break;
            case "heebieJeebies":
                style = BorderStyle.valueOf(ExtendedBorderStyle.HeebieJeebies.getEnumValue());
                break;
            case "holly":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Holly.getEnumValue());
                break;
            case "houseFunky":
                style = BorderStyle.valueOf(ExtendedBorderStyle.HouseFunky.getEnumValue());
                break;
            case "hypnotic":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Hypnotic.getEnumValue());
                break;
            case "iceCreamCones":
                style = BorderStyle.valueOf(ExtendedBorderStyle.IceCreamCones.getEnumValue());
                break;
            case "lightBulb":
                style = BorderStyle.valueOf(ExtendedBorderStyle.LightBulb.getEnumValue());
                break;
            case "lightning1":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Lightning1.getEnumValue());
                break;
            case "lightning2":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Lightning2.getEnumValue());
                break;
            case "mapleLeaf":
                style = BorderStyle.valueOf(ExtendedBorderStyle.MapleLeaf.getEnumValue());
                break;
            case "mapleMuffins":
                style = BorderStyle.valueOf(ExtendedBorderStyle.MapleMuffins.getEnumValue());
                break;
            case "mapPins":
                style = BorderStyle.valueOf(ExtendedBorderStyle.MapPins.getEnumValue());
                break;
            case "marquee":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Marquee.getEnumValue());
                break;
            case "marqueeToothed":
                style = BorderStyle.valueOf(ExtendedBorderStyle.MarqueeToothed.getEnumValue());
                break;
            case "moons":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Moons.getEnumValue());
                break;
            case "mosaic":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Mosaic.getEnumValue());
                break;
            case "musicNotes":
                style = BorderStyle.valueOf(ExtendedBorderStyle.MusicNotes.getEnumValue());
                break;
            case "northwest":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Northwest.getEnumValue());
                break;
            case "ovals":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Ovals.getEnumValue());
                break;
            case "packages":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Packages.getEnumValue());
                break;
            case "palmsBlack":
                style = BorderStyle.valueOf(ExtendedBorderStyle.PalmsBlack.getEnumValue());
                break;
            case "palmsColor":
                style = BorderStyle.valueOf(ExtendedBorderStyle.PalmsColor.getEnumValue());
                break;
            case "paperClips":
                style = BorderStyle.valueOf(ExtendedBorderStyle.PaperClips.getEnumValue());
                break;
            case "papyrus":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Papyrus.getEnumValue());
                break;
            case "partyFavor":
                style = BorderStyle.valueOf(ExtendedBorderStyle.PartyFavor.getEnumValue());
                break;
            case "partyGlass":
                style = BorderStyle.valueOf(ExtendedBorderStyle.PartyGlass.getEnumValue());
                break;
            case "pencils":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Pencils.getEnumValue());
                break;
            case "people":
                style = BorderStyle.valueOf(ExtendedBorderStyle.People.getEnumValue());
                break;
            case "peopleHats":
                style = BorderStyle.valueOf(ExtendedBorderStyle.PeopleHats.getEnumValue());
                break;
            case "peopleWaving":
                style = BorderStyle.valueOf(ExtendedBorderStyle.PeopleWaving.getEnumValue());
                break;
            case "poinsettias":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Poinsettias.getEnumValue());
                break;
            case "postageStamp":
                style = BorderStyle.valueOf(ExtendedBorderStyle.PostageStamp.getEnumValue());
                break;
            case "pumpkin1":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Pumpkin1.getEnumValue());
                break;
            case "pushPinNote1":
                style = BorderStyle.valueOf(ExtendedBorderStyle.PushPinNote1.getEnumValue());
                break;
            case "pushPinNote2":
                style = BorderStyle.valueOf(ExtendedBorderStyle.PushPinNote2.getEnumValue());
                break;
            case "pyramids":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Pyramids.getEnumValue());
                break;
            case "pyramidsAbove":
                style = BorderStyle.valueOf(ExtendedBorderStyle.PyramidsAbove.getEnumValue());
                break;
            case "quadrants":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Quadrants.getEnumValue());
                break;
            case "rings":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Rings.getEnumValue());
                break;
            case "safari":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Safari.getEnumValue());
                break;
            case "sawtooth":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Sawtooth.getEnumValue());
                break;
            case "sawtoothGray":
                style = BorderStyle.valueOf(ExtendedBorderStyle.SawtoothGray.getEnumValue());
                break;
            case "scaredCat":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ScaredCat.getEnumValue());
                break;
            case "seattle":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Seattle.getEnumValue());
                break;
            case "shadowedSquares":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ShadowedSquares.getEnumValue());
                break;
            case "sharksTeeth":
                style = BorderStyle.valueOf(ExtendedBorderStyle.SharksTeeth.getEnumValue());
                break;
            case "shorebirdTracks":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ShorebirdTracks.getEnumValue());
                break;
            case "skyrocket":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Skyrocket.getEnumValue());
                break;
            case "snowflakeFancy":
                style = BorderStyle.valueOf(ExtendedBorderStyle.SnowflakeFancy.getEnumValue());
                break;
            case "snowflakes":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Snowflakes.getEnumValue());
                break;
            case "sombrero":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Sombrero.getEnumValue());
                break;
            case "southwest":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Southwest.getEnumValue());
                break;
            case "stars":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Stars.getEnumValue());
                break;
            case "stars3D":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Stars3D.getEnumValue());
                break;
            case "starsBlack":
                style = BorderStyle.valueOf(ExtendedBorderStyle.StarsBlack.getEnumValue());
                break;
            case "starsShadowed":
                style = BorderStyle.valueOf(ExtendedBorderStyle.StarsShadowed.getEnumValue());
                break;
            case "starsTop":
                style = BorderStyle.valueOf(ExtendedBorderStyle.StarsTop.getEnumValue());
                break;
            case "sun":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Sun.getEnumValue());
                break;
            case "swirligig":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Swirligig.getEnumValue());
                break;
            case "tornPaper":
                style = BorderStyle.valueOf(ExtendedBorderStyle.TornPaper.getEnumValue());
                break;
            case "tornPaperBlack":
                style = BorderStyle.valueOf(ExtendedBorderStyle.TornPaperBlack.getEnumValue());
                break;
            case "trees":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Trees.getEnumValue());
                break;
            case "triangleParty":
                style = BorderStyle.valueOf(ExtendedBorderStyle.TriangleParty.getEnumValue());
                break;
            case "triangles":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Triangles.getEnumValue());
                break;
            case "tribal1":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Tribal1.getEnumValue());
                break;
            case "tribal2":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Tribal2.getEnumValue());
                break;
            case "tribal3":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Tribal3.getEnumValue());
                break;
            case "tribal4":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Tribal4.getEnumValue());
                break;
            case "tribal5":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Tribal5.getEnumValue());
                break;
            case "tribal6":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Tribal6.getEnumValue());
                break;
            // Only the camelCase spelling is accepted here, unlike twistedLines1 above, which also
            // takes a hyphenated label and maps to a BorderStyle constant directly.
            case "twistedLines2":
                style = BorderStyle.valueOf(ExtendedBorderStyle.TwistedLines2.getEnumValue());
                break;
            case "vine":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Vine.getEnumValue());
                break;
            case "waveline":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Waveline.getEnumValue());
                break;
            case "weavingAngles":
                style = BorderStyle.valueOf(ExtendedBorderStyle.WeavingAngles.getEnumValue());
                break;
            case "weavingBraid":
                style = BorderStyle.valueOf(ExtendedBorderStyle.WeavingBraid.getEnumValue());
                break;
            case "weavingRibbon":
                style = BorderStyle.valueOf(ExtendedBorderStyle.WeavingRibbon.getEnumValue());
                break;
            case "weavingStrips":
                style = BorderStyle.valueOf(ExtendedBorderStyle.WeavingStrips.getEnumValue());
                break;
            case "whiteFlowers":
                style = BorderStyle.valueOf(ExtendedBorderStyle.WhiteFlowers.getEnumValue());
                break;
            case "woodwork":
                style = BorderStyle.valueOf(ExtendedBorderStyle.Woodwork.getEnumValue());
                break;
            case "xIllusions":
                style = BorderStyle.valueOf(ExtendedBorderStyle.XIllusions.getEnumValue());
                break;
            case "zanyTriangles":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ZanyTriangles.getEnumValue());
                break;
            case "zigZag":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ZigZag.getEnumValue());
                break;
            case "zigZagStitch":
                style = BorderStyle.valueOf(ExtendedBorderStyle.ZigZagStitch.getEnumValue());
                break;
            // This is the only case that changes the border. It marks that the file named "none"
            // explicitly, which the None return value alone cannot show, since null and unknown
            // names return None as well. Reordering cases does not affect this, because string
            // case labels are matched by value, not by position.
            case "none":
                style=BorderStyle.None;
                border.setHasNoneStyle(true);
                break;
        }
        // Exactly one value is returned per call. Every path either assigns in one case or keeps
        // the initial None, and only the "none" path has a side effect on the border.
        return style;
    }
}
