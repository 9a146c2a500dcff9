package com.evdevex.docio;

// Private static checks that compare the blue component against per-green thresholds.
public class WordColor
{
    /**
     * checkR98 passes when bl reaches the bar set for gr. Rows cover gr 5 to 53, and the bar falls
     * from 251 to 4, mostly 5 per gr step and 6 every few rows (246 to 240, 210 to 204). For
     * example, gr 20 passes with bl 173 but fails with 172.
     */
    private static boolean checkR98(int gr, int bl) throws Exception
{
      // This is a lookup table, not a formula, so changing a row moves the boundary for that one
      // gr value only. Every table here falls as gr rises. A row out of that order would make a
      // larger gr fail where a smaller gr with the same bl passes.
      switch( gr )
         {
            case 5 :
               return bl >= 251;
            case 6 :
               return bl >= 246;
            case 7 :
               return bl >= 240;
            case 8 :
               return bl >= 235;
            case 9 :
               return bl >= 230;
            case 10 :
               return bl >= 225;
            case 11 :
               return bl >= 220;
            case 12 :
               return bl >= 215;
            case 13 :
               return bl >= 210;
            case 14 :
               return bl >= 204;
            case 15 :
               return bl >= 199;
            case 16 :
               return bl >= 194;
            case 17 :
               return bl >= 189;
            case 18 :
               return bl >= 184;
            case 19 :
               return bl >= 179;
            case 20 :
               return bl >= 173;
            case 21 :
               return bl >= 168;
            case 22 :
               return bl >= 163;
            case 23 :
               return bl >= 158;
            case 24 :
               return bl >= 153;
            case 25 :
               return bl >= 148;
            case 26 :
               return bl >= 143;
            case 27 :
               return bl >= 137;
            case 28 :
               return bl >= 132;
            case 29 :
               return bl >= 127;
            case 30 :
               return bl >= 122;
            case 31 :
               return bl >= 117;
            case 32 :
               return bl >= 112;
            case 33 :
               return bl >= 107;
            case 34 :
               return bl >= 101;
            case 35 :
               return bl >= 96;
            case 36 :
               return bl >= 91;
            case 37 :
               return bl >= 86;
            case 38 :
               return bl >= 81;
            case 39 :
               return bl >= 76;
            case 40 :
               return bl >= 70;
            case 41 :
               return bl >= 65;
            case 42 :
               return bl >= 60;
            case 43 :
               return bl >= 55;
            case 44 :
               return bl >= 50;
            case 45 :
               return bl >= 45;
            case 46 :
               return bl >= 40;
            case 47 :
               return bl >= 34;
            case 48 :
               return bl >= 29;
            case 49 :
               return bl >= 24;
            case 50 :
               return bl >= 19;
            case 51 :
               return bl >= 14;
            case 52 :
               return bl >= 9;
            case 53 :
               return bl >= 4;
            // The default covers both ends of the table. A gr below 5, including a negative one,
            // returns false for any bl, even 255. A gr of 54 or more returns true for any bl, even
            // 0. The cutoff must stay one above the last case; if it were 55, gr 54 would land
            // here and fail.
            default :
               return gr >= 54;
         }
}
/**
 * checkR99 covers gr 4 to 53, with bars from 253 down to 1. At the same gr its bar is 2 or 3 below
 * checkR98's: gr 30 needs 119 here against 122 there. It also adds a row for gr 4, which checkR98
 * rejects outright.
 */
private static boolean checkR99(int gr,int bl) throws Exception
{
      switch( gr )
         {
            case 4 :
               return bl >= 253;
            case 5 :
               return bl >= 248;
            case 6 :
               return bl >= 243;
            case 7 :
               return bl >= 238;
            case 8 :
               return bl >= 233;
            case 9 :
               return bl >= 227;
            case 10 :
               return bl >= 222;
            case 11 :
               return bl >= 217;
            case 12 :
               return bl >= 212;
            case 13 :
               return bl >= 207;
            case 14 :
               return bl >= 202;
            case 15 :
               return bl >= 197;
            case 16 :
               return bl >= 191;
            case 17 :
               return bl >= 186;
            case 18 :
               return bl >= 181;
            case 19 :
               return bl >= 176;
            case 20 :
               return bl >= 171;
            case 21 :
               return bl >= 166;
            case 22 :
               return bl >= 161;
            case 23 :
               return bl >= 155;
            case 24 :
               return bl >= 150;
            case 25 :
               return bl >= 145;
            case 26 :
               return bl >= 140;
            case 27 :
               return bl >= 135;
            case 28 :
               return bl >= 130;
            case 29 :
               return bl >= 125;
            case 30 :
               return bl >= 119;
            case 31 :
               return bl >= 114;
            case 32 :
               return bl >= 109;
            case 33 :
               return bl >= 104;
            case 34 :
               return bl >= 99;
            case 35 :
               return bl >= 94;
            case 36 :
               return bl >= 88;
            case 37 :
               return bl >= 83;
            case 38 :
               return bl >= 78;
            case 39 :
               return bl >= 73;
            case 40 :
               return bl >= 68;
            case 41 :
               return bl >= 63;
            case 42 :
               return bl >= 58;
            case 43 :
               return bl >= 52;
            case 44 :
               return bl >= 47;
            case 45 :
               return bl >= 42;
            case 46 :
               return bl >= 37;
            case 47 :
               return bl >= 32;
            case 48 :
               return bl >= 27;
            case 49 :
               return bl >= 22;
            case 50 :
               return bl >= 16;
            case 51 :
               return bl >= 11;
            case 52 :
               return bl >= 6;
            case 53 :
               return bl >= 1;
            // This returns false below gr 4 and true from 54, the same cutoff as checkR98. Because
            // gr 53 already needs only bl >= 1, a bl of 0 or less is the only value that fails
            // there.
            default :
               return gr >= 54;
         }
}
/**
 * checkR100 covers gr 4 to 52, with bars from 251 down to 3. For example, gr 30 needs 117. Its
 * rows stop one gr earlier than checkR99's, so gr 53 passes here with any bl, while checkR99 still
 * asks for bl >= 1.
 */
private static boolean checkR100(int gr, int bl) throws Exception
{
      switch( gr )
         {
            case 4 :
               return bl >= 251;
            case 5 :
               return bl >= 245;
            case 6 :
               return bl >= 240;
            case 7 :
               return bl >= 235;
            case 8 :
               return bl >= 230;
            case 9 :
               return bl >= 225;
            case 10 :
               return bl >= 220;
            case 11 :
               return bl >= 215;
            case 12 :
               return bl >= 209;
            case 13 :
               return bl >= 204;
            case 14 :
               return bl >= 199;
            case 15 :
               return bl >= 194;
            case 16 :
               return bl >= 189;
            case 17 :
               return bl >= 184;
            case 18 :
               return bl >= 179;
            case 19 :
               return bl >= 173;
            case 20 :
               return bl >= 168;
            case 21 :
               return bl >= 163;
            case 22 :
               return bl >= 158;
            case 23 :
               return bl >= 153;
            case 24 :
               return bl >= 148;
            case 25 :
               return bl >= 142;
            case 26 :
               return bl >= 137;
            case 27 :
               return bl >= 132;
            case 28 :
               return bl >= 127;
            case 29 :
               return bl >= 122;
            case 30 :
               return bl >= 117;
            case 31 :
               return bl >= 112;
            case 32 :
               return bl >= 106;
            case 33 :
               return bl >= 101;
            case 34 :
               return bl >= 96;
            case 35 :
               return bl >= 91;
            case 36 :
               return bl >= 86;
            case 37 :
               return bl >= 81;
            case 38 :
               return bl >= 76;
            case 39 :
               return bl >= 70;
            case 40 :
               return bl >= 65;
            case 41 :
               return bl >= 60;
            case 42 :
               return bl >= 55;
            case 43 :
               return bl >= 50;
            case 44 :
               return bl >= 45;
            case 45 :
               return bl >= 40;
            case 46 :
               return bl >= 34;
            case 47 :
               return bl >= 29;
            case 48 :
               return bl >= 24;
            case 49 :
               return bl >= 19;
            case 50 :
               return bl >= 14;
            case 51 :
               return bl >= 9;
            case 52 :
               return bl >= 3;
            // This returns false for gr 3 and below and true from 53. The cutoff matches the row
            // after case 52.
            default :
               return gr >= 53;
         }
}
/**
 * checkR101 starts one gr lower, at gr 3 needing 253, and runs to gr 52 needing 1. For example, gr
 * 30 needs 114. The tables alternate: odd-suffixed ones end on a bar of 1, and even-suffixed ones
 * end on 3 or 4.
 */
private static boolean checkR101(int gr,int bl) throws Exception
{
      switch( gr )
         {
            case 3 :
               return bl >= 253;
            case 4 :
               return bl >= 248;
            case 5 :
               return bl >= 243;
            case 6 :
               return bl >= 238;
            case 7 :
               return bl >= 233;
            case 8 :
               return bl >= 227;
            case 9 :
               return bl >= 222;
            case 10 :
               return bl >= 217;
            case 11 :
               return bl >= 212;
            case 12 :
               return bl >= 207;
            case 13 :
               return bl >= 202;
            case 14 :
               return bl >= 197;
            case 15 :
               return bl >= 191;
            case 16 :
               return bl >= 186;
            case 17 :
               return bl >= 181;
            case 18 :
               return bl >= 176;
            case 19 :
               return bl >= 171;
            case 20 :
               return bl >= 166;
            case 21 :
               return bl >= 160;
            case 22 :
               return bl >= 155;
            case 23 :
               return bl >= 150;
            case 24 :
               return bl >= 145;
            case 25 :
               return bl >= 140;
            case 26 :
               return bl >= 135;
            case 27 :
               return bl >= 130;
            case 28 :
               return bl >= 124;
            case 29 :
               return bl >= 119;
            case 30 :
               return bl >= 114;
            case 31 :
               return bl >= 109;
            case 32 :
               return bl >= 104;
            case 33 :
               return bl >= 99;
            case 34 :
               return bl >= 94;
            case 35 :
               return bl >= 88;
            case 36 :
               return bl >= 83;
            case 37 :
               return bl >= 78;
            case 38 :
               return bl >= 73;
            case 39 :
               return bl >= 68;
            case 40 :
               return bl >= 63;
            case 41 :
               return bl >= 57;
            case 42 :
               return bl >= 52;
            case 43 :
               return bl >= 47;
            case 44 :
               return bl >= 42;
            case 45 :
               return bl >= 37;
            case 46 :
               return bl >= 32;
            case 47 :
               return bl >= 27;
            case 48 :
               return bl >= 21;
            case 49 :
               return bl >= 16;
            case 50 :
               return bl >= 11;
            case 51 :
               return bl >= 6;
            case 52 :
               return bl >= 1;
            // This returns false for gr 2 and below and true from 53, the same cutoff as
            // checkR100.
            default :
               return gr >= 53;
         }
}
/**
 * checkR102 covers gr 3 to 51, with bars from 251 down to 3. For example, gr 30 needs 111, and gr
 * 52 now passes with any bl.
 */
private static boolean checkR102(int gr,int bl) throws Exception
{
      switch( gr )
         {
            case 3 :
               return bl >= 251;
            case 4 :
               return bl >= 245;
            case 5 :
               return bl >= 240;
            case 6 :
               return bl >= 235;
            case 7 :
               return bl >= 230;
            case 8 :
               return bl >= 225;
            case 9 :
               return bl >= 220;
            case 10 :
               return bl >= 214;
            case 11 :
               return bl >= 209;
            case 12 :
               return bl >= 204;
            case 13 :
               return bl >= 199;
            case 14 :
               return bl >= 194;
            case 15 :
               return bl >= 189;
            case 16 :
               return bl >= 184;
            case 17 :
               return bl >= 178;
            case 18 :
               return bl >= 173;
            case 19 :
               return bl >= 168;
            case 20 :
               return bl >= 163;
            case 21 :
               return bl >= 158;
            case 22 :
               return bl >= 153;
            case 23 :
               return bl >= 148;
            case 24 :
               return bl >= 142;
            case 25 :
               return bl >= 137;
            case 26 :
               return bl >= 132;
            case 27 :
               return bl >= 127;
            case 28 :
               return bl >= 122;
            case 29 :
               return bl >= 117;
            case 30 :
               return bl >= 111;
            case 31 :
               return bl >= 106;
            case 32 :
               return bl >= 101;
            case 33 :
               return bl >= 96;
            case 34 :
               return bl >= 91;
            case 35 :
               return bl >= 86;
            case 36 :
               return bl >= 81;
            case 37 :
               return bl >= 75;
            case 38 :
               return bl >= 70;
            case 39 :
               return bl >= 65;
            case 40 :
               return bl >= 60;
            case 41 :
               return bl >= 55;
            case 42 :
               return bl >= 50;
            case 43 :
               return bl >= 45;
            case 44 :
               return bl >= 39;
            case 45 :
               return bl >= 34;
            case 46 :
               return bl >= 29;
            case 47 :
               return bl >= 24;
            case 48 :
               return bl >= 19;
            case 49 :
               return bl >= 14;
            case 50 :
               return bl >= 9;
            case 51 :
               return bl >= 3;
            // This returns false for gr 2 and below and true from 52. The cutoff is one above case
            // 51.
            default :
               return gr >= 52;
         }
}
/**
 * checkR103 covers gr 2 to 51, with bars from 253 down to 1. For example, gr 30 needs 109. gr 2 is
 * the lowest value that can pass in this table, and only with bl of 253 or more.
 */
private static boolean checkR103(int gr,int bl) throws Exception
{
      switch( gr )
         {
            case 2 :
               return bl >= 253;
            case 3 :
               return bl >= 248;
            case 4 :
               return bl >= 243;
            case 5 :
               return bl >= 238;
            case 6 :
               return bl >= 232;
            case 7 :
               return bl >= 227;
            case 8 :
               return bl >= 222;
            case 9 :
               return bl >= 217;
            case 10 :
               return bl >= 212;
            case 11 :
               return bl >= 207;
            case 12 :
               return bl >= 202;
            case 13 :
               return bl >= 196;
            case 14 :
               return bl >= 191;
            case 15 :
               return bl >= 186;
            case 16 :
               return bl >= 181;
            case 17 :
               return bl >= 176;
            case 18 :
               return bl >= 171;
            case 19 :
               return bl >= 166;
            case 20 :
               return bl >= 160;
            case 21 :
               return bl >= 155;
            case 22 :
               return bl >= 150;
            case 23 :
               return bl >= 145;
            case 24 :
               return bl >= 140;
            case 25 :
               return bl >= 135;
            case 26 :
               return bl >= 129;
            case 27 :
               return bl >= 124;
            case 28 :
               return bl >= 119;
            case 29 :
               return bl >= 114;
            case 30 :
               return bl >= 109;
            case 31 :
               return bl >= 104;
            case 32 :
               return bl >= 99;
            case 33 :
               return bl >= 93;
            case 34 :
               return bl >= 88;
            case 35 :
               return bl >= 83;
            case 36 :
               return bl >= 78;
            case 37 :
               return bl >= 73;
            case 38 :
               return bl >= 68;
            case 39 :
               return bl >= 63;
            case 40 :
               return bl >= 57;
            case 41 :
               return bl >= 52;
            case 42 :
               return bl >= 47;
            case 43 :
               return bl >= 42;
            case 44 :
               return bl >= 37;
            case 45 :
               return bl >= 32;
            case 46 :
               return bl >= 26;
            case 47 :
               return bl >= 21;
            case 48 :
               return bl >= 16;
            case 49 :
               return bl >= 11;
            case 50 :
               return bl >= 6;
            case 51 :
               return bl >= 1;
            // This returns false for gr 1 and below and true from 52. It shares that cutoff with
            // checkR102, but its extra row at gr 2 lets more low-gr colours through.
            default :
               return gr >= 52;
         }
}
/**
 * checkR104 covers gr 2 to 50, with bars from 250 down to 3. For example, gr 30 needs 106. Its
 * first bar is 250 rather than 251, so at gr 2 bl values from 250 to 252 pass here but fail in
 * checkR103.
 */
private static boolean checkR104(int gr,int bl) throws Exception
{
      switch( gr )
         {
            case 2 :
               return bl >= 250;
            case 3 :
               return bl >= 245;
            case 4 :
               return bl >= 240;
            case 5 :
               return bl >= 235;
            case 6 :
               return bl >= 230;
            case 7 :
               return bl >= 225;
            case 8 :
               return bl >= 220;
            case 9 :
               return bl >= 214;
            case 10 :
               return bl >= 209;
            case 11 :
               return bl >= 204;
            case 12 :
               return bl >= 199;
            case 13 :
               return bl >= 194;
            case 14 :
               return bl >= 189;
            case 15 :
               return bl >= 183;
            case 16 :
               return bl >= 178;
            case 17 :
               return bl >= 173;
            case 18 :
               return bl >= 168;
            case 19 :
               return bl >= 163;
            case 20 :
               return bl >= 158;
            case 21 :
               return bl >= 153;
            case 22 :
               return bl >= 147;
            case 23 :
               return bl >= 142;
            case 24 :
               return bl >= 137;
            case 25 :
               return bl >= 132;
            case 26 :
               return bl >= 127;
            case 27 :
               return bl >= 122;
            case 28 :
               return bl >= 117;
            case 29 :
               return bl >= 111;
            case 30 :
               return bl >= 106;
            case 31 :
               return bl >= 101;
            case 32 :
               return bl >= 96;
            case 33 :
               return bl >= 91;
            case 34 :
               return bl >= 86;
            case 35 :
               return bl >= 81;
            case 36 :
               return bl >= 75;
            case 37 :
               return bl >= 70;
            case 38 :
               return bl >= 65;
            case 39 :
               return bl >= 60;
            case 40 :
               return bl >= 55;
            case 41 :
               return bl >= 50;
            case 42 :
               return bl >= 44;
            case 43 :
               return bl >= 39;
            case 44 :
               return bl >= 34;
            case 45 :
               return bl >= 29;
            case 46 :
               return bl >= 24;
            case 47 :
               return bl >= 19;
            case 48 :
               return bl >= 14;
            case 49 :
               return bl >= 8;
            case 50 :
               return bl >= 3;
            // This returns false for gr 1 and below and true from 51. The cutoff is one above case
            // 50.
            default :
               return gr >= 51;
         }
}
/**
 * checkR105 covers gr 1 to 50, with bars from 253 down to 1. For example, gr 30 needs 104. This is
 * the first table where gr 1 can pass.
 */
private static boolean checkR105(int gr,int bl) throws Exception
{
      switch( gr )
         {
            case 1 :
               return bl >= 253;
            case 2 :
               return bl >= 248;
            case 3 :
               return bl >= 243;
            case 4 :
               return bl >= 238;
            case 5 :
               return bl >= 232;
            case 6 :
               return bl >= 227;
            case 7 :
               return bl >= 222;
            case 8 :
               return bl >= 217;
            case 9 :
               return bl >= 212;
            case 10 :
               return bl >= 207;
            case 11 :
               return bl >= 201;
            case 12 :
               return bl >= 196;
            case 13 :
               return bl >= 191;
            case 14 :
               return bl >= 186;
            case 15 :
               return bl >= 181;
            case 16 :
               return bl >= 176;
            case 17 :
               return bl >= 171;
            case 18 :
               return bl >= 165;
            case 19 :
               return bl >= 160;
            case 20 :
               return bl >= 155;
            case 21 :
               return bl >= 150;
            case 22 :
               return bl >= 145;
            case 23 :
               return bl >= 140;
            case 24 :
               return bl >= 135;
            case 25 :
               return bl >= 129;
            case 26 :
               return bl >= 124;
            case 27 :
               return bl >= 119;
            case 28 :
               return bl >= 114;
            case 29 :
               return bl >= 109;
            case 30 :
               return bl >= 104;
            case 31 :
               return bl >= 98;
            case 32 :
               return bl >= 93;
            case 33 :
               return bl >= 88;
            case 34 :
               return bl >= 83;
            case 35 :
               return bl >= 78;
            case 36 :
               return bl >= 73;
            case 37 :
               return bl >= 68;
            case 38 :
               return bl >= 62;
            case 39 :
               return bl >= 57;
            case 40 :
               return bl >= 52;
            case 41 :
               return bl >= 47;
            case 42 :
               return bl >= 42;
            case 43 :
               return bl >= 37;
            case 44 :
               return bl >= 32;
            case 45 :
               return bl >= 26;
            case 46 :
               return bl >= 21;
            case 47 :
               return bl >= 16;
            case 48 :
               return bl >= 11;
            case 49 :
               return bl >= 6;
            case 50 :
               return bl >= 1;
            // Below the table, only gr 0 or a negative gr reaches this branch and fails. From gr
            // 51 up, every bl passes.
            default :
               return gr >= 51;
         }
}
/**
 * checkR106 is the first table with a row for gr 0. That row needs bl >= 255, so with bl in 0..255
 * only 255 passes at gr 0. Rows run to gr 49, which needs 3. For example, gr 30 needs 101.
 */
private static boolean checkR106(int gr, int bl) throws Exception
{
      switch( gr )
         {
            case 0 :
               return bl >= 255;
            case 1 :
               return bl >= 250;
            case 2 :
               return bl >= 245;
            case 3 :
               return bl >= 240;
            case 4 :
               return bl >= 235;
            case 5 :
               return bl >= 230;
            case 6 :
               return bl >= 225;
            case 7 :
               return bl >= 219;
            case 8 :
               return bl >= 214;
            case 9 :
               return bl >= 209;
            case 10 :
               return bl >= 204;
            case 11 :
               return bl >= 199;
            case 12 :
               return bl >= 194;
            case 13 :
               return bl >= 189;
            case 14 :
               return bl >= 183;
            case 15 :
               return bl >= 178;
            case 16 :
               return bl >= 173;
            case 17 :
               return bl >= 168;
            case 18 :
               return bl >= 163;
            case 19 :
               return bl >= 158;
            case 20 :
               return bl >= 152;
            case 21 :
               return bl >= 147;
            case 22 :
               return bl >= 142;
            case 23 :
               return bl >= 137;
            case 24 :
               return bl >= 132;
            case 25 :
               return bl >= 127;
            case 26 :
               return bl >= 122;
            case 27 :
               return bl >= 116;
            case 28 :
               return bl >= 111;
            case 29 :
               return bl >= 106;
            case 30 :
               return bl >= 101;
            case 31 :
               return bl >= 96;
            case 32 :
               return bl >= 91;
            case 33 :
               return bl >= 86;
            case 34 :
               return bl >= 80;
            case 35 :
               return bl >= 75;
            case 36 :
               return bl >= 70;
            case 37 :
               return bl >= 65;
            case 38 :
               return bl >= 60;
            case 39 :
               return bl >= 55;
            case 40 :
               return bl >= 50;
            case 41 :
               return bl >= 44;
            case 42 :
               return bl >= 39;
            case 43 :
               return bl >= 34;
            case 44 :
               return bl >= 29;
            case 45 :
               return bl >= 24;
            case 46 :
               return bl >= 19;
            case 47 :
               return bl >= 13;
            case 48 :
               return bl >= 8;
            case 49 :
               return bl >= 3;
            // From here on, only a negative gr reaches the false side of the default, because gr 0
            // has its own case. The result is true from gr 50.
            default :
               return gr >= 50;
         }
}
/**
 * checkR107 covers gr 0 to 49, with bars from 253 down to 1. For example, gr 30 needs 98. At gr 0
 * it accepts bl 253 and 254, which checkR106 rejects.
 */
private static boolean checkR107(int gr, int bl) throws Exception
{
      switch( gr )
         {
            case 0 :
               return bl >= 253;
            case 1 :
               return bl >= 248;
            case 2 :
               return bl >= 243;
            case 3 :
               return bl >= 237;
            case 4 :
               return bl >= 232;
            case 5 :
               return bl >= 227;
            case 6 :
               return bl >= 222;
            case 7 :
               return bl >= 217;
            case 8 :
               return bl >= 212;
            case 9 :
               return bl >= 207;
            case 10 :
               return bl >= 201;
            case 11 :
               return bl >= 196;
            case 12 :
               return bl >= 191;
            case 13 :
               return bl >= 186;
            case 14 :
               return bl >= 181;
            case 15 :
               return bl >= 176;
            case 16 :
               return bl >= 170;
            case 17 :
               return bl >= 165;
            case 18 :
               return bl >= 160;
            case 19 :
               return bl >= 155;
            case 20 :
               return bl >= 150;
            case 21 :
               return bl >= 145;
            case 22 :
               return bl >= 140;
            case 23 :
               return bl >= 134;
            case 24 :
               return bl >= 129;
            case 25 :
               return bl >= 124;
            case 26 :
               return bl >= 119;
            case 27 :
               return bl >= 114;
            case 28 :
               return bl >= 109;
            case 29 :
               return bl >= 104;
            case 30 :
               return bl >= 98;
            case 31 :
               return bl >= 93;
            case 32 :
               return bl >= 88;
            case 33 :
               return bl >= 83;
            case 34 :
               return bl >= 78;
            case 35 :
               return bl >= 73;
            case 36 :
               return bl >= 67;
            case 37 :
               return bl >= 62;
            case 38 :
               return bl >= 57;
            case 39 :
               return bl >= 52;
            case 40 :
               return bl >= 47;
            case 41 :
               return bl >= 42;
            case 42 :
               return bl >= 37;
            case 43 :
               return bl >= 31;
            case 44 :
               return bl >= 26;
            case 45 :
               return bl >= 21;
            case 46 :
               return bl >= 16;
            case 47 :
               return bl >= 11;
            case 48 :
               return bl >= 6;
            case 49 :
               return bl >= 1;
            // This returns true from gr 50, the same cutoff as checkR106, and false only for a
            // negative gr.
            default :
               return gr >= 50;
         }
}
/**
 * checkR108 covers gr 0 to 48, with bars from 250 down to 3. For example, gr 30 needs 96. It has
 * the lowest bars and the lowest cutoff of all the tables, so any colour that passes another table
 * at the same gr also passes here.
 */
private static boolean checkR108(int gr, int bl) throws Exception
{
      switch( gr )
         {
            // At gr 0 this bar of 250 lets bl from 250 to 255 through, while checkR106 needs 255
            // and checkR107 needs 253.
            case 0 :
               return bl >= 250;
            case 1 :
               return bl >= 245;
            case 2 :
               return bl >= 240;
            case 3 :
               return bl >= 235;
            case 4 :
               return bl >= 230;
            case 5 :
               return bl >= 224;
            case 6 :
               return bl >= 219;
            case 7 :
               return bl >= 214;
            case 8 :
               return bl >= 209;
            case 9 :
               return bl >= 204;
            case 10 :
               return bl >= 199;
            case 11 :
               return bl >= 194;
            case 12 :
               return bl >= 188;
            case 13 :
               return bl >= 183;
            case 14 :
               return bl >= 178;
            case 15 :
               return bl >= 173;
            case 16 :
               return bl >= 168;
            case 17 :
               return bl >= 163;
            case 18 :
               return bl >= 158;
            case 19 :
               return bl >= 152;
            case 20 :
               return bl >= 147;
            case 21 :
               return bl >= 142;
            case 22 :
               return bl >= 137;
            case 23 :
               return bl >= 132;
            case 24 :
               return bl >= 127;
            case 25 :
               return bl >= 122;
            case 26 :
               return bl >= 116;
            case 27 :
               return bl >= 111;
            case 28 :
               return bl >= 106;
            case 29 :
               return bl >= 101;
            case 30 :
               return bl >= 96;
            case 31 :
               return bl >= 91;
            case 32 :
               return bl >= 85;
            case 33 :
               return bl >= 80;
            case 34 :
               return bl >= 75;
            case 35 :
               return bl >= 70;
            case 36 :
               return bl >= 65;
            case 37 :
               return bl >= 60;
            case 38 :
               return bl >= 55;
            case 39 :
               return bl >= 49;
            case 40 :
               return bl >= 44;
            case 41 :
               return bl >= 39;
            case 42 :
               return bl >= 34;
            case 43 :
               return bl >= 29;
            case 44 :
               return bl >= 24;
            case 45 :
               return bl >= 19;
            case 46 :
               return bl >= 13;
            case 47 :
               return bl >= 8;
            case 48 :
               return bl >= 3;
            // This returns true from gr 49, one lower than checkR107. gr 49 therefore passes with
            // any bl here, while checkR107 still asks for bl >= 1. A negative gr returns false.
            default :
               return gr >= 49;
         }
}
}
