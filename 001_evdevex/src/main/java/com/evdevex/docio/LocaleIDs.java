/*
 * Defines a fixed set of named numeric locale identifiers as shared static constants of a class
 * that is used like an enumeration, and converts between three forms: the constant object, its int
 * value and its name string. Lookup by int and lookup by name are chains of comparisons run in
 * declaration order. values() and getValues() list the constants and their numbers in that same
 * order, so index i of one matches index i of the other. The static final instances, built once at
 * class initialization, are the only shared state. An int with no matching constant is wrapped in
 * a fresh instance, while an unknown name throws.
 */
package com.evdevex.docio;

/** 
 * Represents Locale IDs supported in WORD
 */
public class LocaleIDs implements Comparable
{
    
    /** 
     * Represents Locale ID:af_ZA
     */
    public static final LocaleIDs af_ZA = new LocaleIDs(0x436);
    /** 
     * Represents Locale ID:sq_AL
     */
    public static final LocaleIDs sq_AL = new LocaleIDs(0x41C);
    /** 
     * Represents Locale ID:am_ET
     */
    public static final LocaleIDs am_ET = new LocaleIDs(0x45E);
    /** 
     * Represents Locale ID:gsw_FR
     */
    public static final LocaleIDs gsw_FR = new LocaleIDs(0x484);
    /** 
     * Represents Locale ID:ar_DZ
     */
    public static final LocaleIDs ar_DZ = new LocaleIDs(0x1401);
    /** 
     * Represents Locale ID:ar_BH
     */
    public static final LocaleIDs ar_BH = new LocaleIDs(0x3C01);
    /** 
     * Represents Locale ID:ar_EG
     */
    public static final LocaleIDs ar_EG = new LocaleIDs(0xC01);
    /** 
     * Represents Locale ID:ar_IQ
     */
    public static final LocaleIDs ar_IQ = new LocaleIDs(0x801);
    /** 
     * Represents Locale ID:ar_JO
     */
    public static final LocaleIDs ar_JO = new LocaleIDs(0x2C01);
    /** 
     * Represents Locale ID:ar_KW
     */
    public static final LocaleIDs ar_KW = new LocaleIDs(0x3401);
    /** 
     * Represents Locale ID:ar_LB
     */
    public static final LocaleIDs ar_LB = new LocaleIDs(0x3001);
    /** 
     * Represents Locale ID:ar_LY
     */
    public static final LocaleIDs ar_LY = new LocaleIDs(0x1001);
    /** 
     * Represents Locale ID:ar_MA
     */
    public static final LocaleIDs ar_MA = new LocaleIDs(0x1801);
    /** 
     * Represents Locale ID:ar_OM
     */
    public static final LocaleIDs ar_OM = new LocaleIDs(0x2001);
    /** 
     * Represents Locale ID:ar_QA
     */
    public static final LocaleIDs ar_QA = new LocaleIDs(0x4001);
    /** 
     * Represents Locale ID:ar_SA
     */
    public static final LocaleIDs ar_SA = new LocaleIDs(0x401);
    /** 
     * Represents Locale ID:ar_SY
     */
    public static final LocaleIDs ar_SY = new LocaleIDs(0x2801);
    /** 
     * Represents Locale ID:ar_TN
     */
    public static final LocaleIDs ar_TN = new LocaleIDs(0x1C01);
    /** 
     * Represents Locale ID:ar_AE
     */
    public static final LocaleIDs ar_AE = new LocaleIDs(0x3801);
    /** 
     * Represents Locale ID:ar_YE
     */
    public static final LocaleIDs ar_YE = new LocaleIDs(0x2401);
    /** 
     * Represents Locale ID:hy_AM
     */
    public static final LocaleIDs hy_AM = new LocaleIDs(0x42B);
    /** 
     * Represents Locale ID:as_IN
     */
    public static final LocaleIDs as_IN = new LocaleIDs(0x44D);
    /** 
     * Represents Locale ID:az_Cyrl_AZ
     */
    public static final LocaleIDs az_Cyrl_AZ = new LocaleIDs(0x82C);
    /** 
     * Represents Locale ID:az_Latn_AZ
     */
    public static final LocaleIDs az_Latn_AZ = new LocaleIDs(0x42C);
    /** 
     * Represents Locale ID:ba_RU
     */
    public static final LocaleIDs ba_RU = new LocaleIDs(0x46D);
    /** 
     * Represents Locale ID:eu_ES
     */
    public static final LocaleIDs eu_ES = new LocaleIDs(0x42D);
    /** 
     * Represents Locale ID:be_BY
     */
    public static final LocaleIDs be_BY = new LocaleIDs(0x423);
    /** 
     * Represents Locale ID:bn_BD
     */
    public static final LocaleIDs bn_BD = new LocaleIDs(0x845);
    /** 
     * Represents Locale ID:bn_IN
     */
    public static final LocaleIDs bn_IN = new LocaleIDs(0x445);
    /** 
     * Represents Locale ID:bs_Cyrl_BA
     */
    public static final LocaleIDs bs_Cyrl_BA = new LocaleIDs(0x201A);
    /** 
     * Represents Locale ID:bs_Latn_BA
     */
    public static final LocaleIDs bs_Latn_BA = new LocaleIDs(0x141A);
    /** 
     * Represents Locale ID:bg_BG
     */
    public static final LocaleIDs bg_BG = new LocaleIDs(0x402);
    /** 
     * Represents Locale ID:br_FR
     */
    public static final LocaleIDs br_FR = new LocaleIDs(0x47E);
    /** 
     * Represents Locale ID:my_MM
     */
    public static final LocaleIDs my_MM = new LocaleIDs(0x455);
    /** 
     * Represents Locale ID:ca_ES
     */
    public static final LocaleIDs ca_ES = new LocaleIDs(0x403);
    /** 
     * Represents Locale ID:chr_US
     */
    public static final LocaleIDs chr_US = new LocaleIDs(0x45C);
    /** 
     * Represents Locale ID:zh_HK
     */
    public static final LocaleIDs zh_HK = new LocaleIDs(0xC04);
    /** 
     * Represents Locale ID:zh_MO
     */
    public static final LocaleIDs zh_MO = new LocaleIDs(0x1404);
    /** 
     * Represents Locale ID:zh_CN
     */
    public static final LocaleIDs zh_CN = new LocaleIDs(0x804);
    /** 
     * Represents Locale ID:zh_SG
     */
    public static final LocaleIDs zh_SG = new LocaleIDs(0x1004);
    /** 
     * Represents Locale ID:zh_TW
     */
    public static final LocaleIDs zh_TW = new LocaleIDs(0x404);
    /** 
     * Represents Locale ID:co_FR
     */
    public static final LocaleIDs co_FR = new LocaleIDs(0x483);
    /** 
     * Represents Locale ID:hr_BA
     */
    public static final LocaleIDs hr_BA = new LocaleIDs(0x101A);
    /** 
     * Represents Locale ID:hr_HR
     */
    public static final LocaleIDs hr_HR = new LocaleIDs(0x41A);
    /** 
     * Represents Locale ID:cs_CZ
     */
    public static final LocaleIDs cs_CZ = new LocaleIDs(0x405);
    /** 
     * Represents Locale ID:da_DK
     */
    public static final LocaleIDs da_DK = new LocaleIDs(0x406);
    /** 
     * Represents Locale ID:prs_AF
     */
    public static final LocaleIDs prs_AF = new LocaleIDs(0x48C);
    /** 
     * Represents Locale ID:dv_MV
     */
    public static final LocaleIDs dv_MV = new LocaleIDs(0x465);
    /** 
     * Represents Locale ID:nl_BE
     */
    public static final LocaleIDs nl_BE = new LocaleIDs(0x813);
    /** 
     * Represents Locale ID:nl_NL
     */
    public static final LocaleIDs nl_NL = new LocaleIDs(0x413);
    /** 
     * Represents Locale ID:bin_NG
     */
    public static final LocaleIDs bin_NG = new LocaleIDs(0x466);
    /** 
     * Represents Locale ID:et_EE
     */
    public static final LocaleIDs et_EE = new LocaleIDs(0x425);
    /** 
     * Represents Locale ID:en_AU
     */
    public static final LocaleIDs en_AU = new LocaleIDs(0xC09);
    /** 
     * Represents Locale ID:en_BZ
     */
    public static final LocaleIDs en_BZ = new LocaleIDs(0x2809);
    /** 
     * Represents Locale ID:en_CA
     */
    public static final LocaleIDs en_CA = new LocaleIDs(0x1009);
    /** 
     * Represents Locale ID:en_029
     */
    public static final LocaleIDs en_029 = new LocaleIDs(0x2409);
    /** 
     * Represents Locale ID:en_HK
     */
    public static final LocaleIDs en_HK = new LocaleIDs(0x3C09);
    /** 
     * Represents Locale ID:en_IN
     */
    public static final LocaleIDs en_IN = new LocaleIDs(0x4009);
    /** 
     * Represents Locale ID:en_ID
     */
    public static final LocaleIDs en_ID = new LocaleIDs(0x3809);
    /** 
     * Represents Locale ID:en_IE
     */
    public static final LocaleIDs en_IE = new LocaleIDs(0x1809);
    /** 
     * Represents Locale ID:en_JM
     */
    public static final LocaleIDs en_JM = new LocaleIDs(0x2009);
    /** 
     * Represents Locale ID:en_MY
     */
    public static final LocaleIDs en_MY = new LocaleIDs(0x4409);
    /** 
     * Represents Locale ID:en_NZ
     */
    public static final LocaleIDs en_NZ = new LocaleIDs(0x1409);
    /** 
     * Represents Locale ID:en_PH
     */
    public static final LocaleIDs en_PH = new LocaleIDs(0x3409);
    /** 
     * Represents Locale ID:en_SG
     */
    public static final LocaleIDs en_SG = new LocaleIDs(0x4809);
    /** 
     * Represents Locale ID:en_ZA
     */
    public static final LocaleIDs en_ZA = new LocaleIDs(0x1C09);
    /** 
     * Represents Locale ID:en_TT
     */
    public static final LocaleIDs en_TT = new LocaleIDs(0x2C09);
    /** 
     * Represents Locale ID:en_GB
     */
    public static final LocaleIDs en_GB = new LocaleIDs(0x809);
    /** 
     * Represents Locale ID:en_US
     */
    public static final LocaleIDs en_US = new LocaleIDs(0x409);
    /** 
     * Represents Locale ID:en_ZW
     */
    public static final LocaleIDs en_ZW = new LocaleIDs(0x3009);
    /** 
     * Represents Locale ID:fo_FO
     */
    public static final LocaleIDs fo_FO = new LocaleIDs(0x438);
    /** 
     * Represents Locale ID:fil_PH
     */
    public static final LocaleIDs fil_PH = new LocaleIDs(0x464);
    /** 
     * Represents Locale ID:fi_FI
     */
    public static final LocaleIDs fi_FI = new LocaleIDs(0x40B);
    /** 
     * Represents Locale ID:fr_BE
     */
    public static final LocaleIDs fr_BE = new LocaleIDs(0x80C);
    /** 
     * Represents Locale ID:fr_CM
     */
    public static final LocaleIDs fr_CM = new LocaleIDs(0x2C0C);
    /** 
     * Represents Locale ID:fr_CA
     */
    public static final LocaleIDs fr_CA = new LocaleIDs(0xC0C);
    /** 
     * Represents Locale ID:fr_CD
     */
    public static final LocaleIDs fr_CD = new LocaleIDs(0x240C);
    /** 
     * Represents Locale ID:fr_CI
     */
    public static final LocaleIDs fr_CI = new LocaleIDs(0x300C);
    /** 
     * Represents Locale ID:fr_FR
     */
    public static final LocaleIDs fr_FR = new LocaleIDs(0x40C);
    /** 
     * Represents Locale ID:fr_HT
     */
    public static final LocaleIDs fr_HT = new LocaleIDs(0x3C0C);
    /** 
     * Represents Locale ID:fr_LU
     */
    public static final LocaleIDs fr_LU = new LocaleIDs(0x140C);
    /** 
     * Represents Locale ID:fr_ML
     */
    public static final LocaleIDs fr_ML = new LocaleIDs(0x340C);
    /** 
     * Represents Locale ID:fr_MC
     */
    public static final LocaleIDs fr_MC = new LocaleIDs(0x180C);
    /** 
     * Represents Locale ID:fr_MA
     */
    public static final LocaleIDs fr_MA = new LocaleIDs(0x380C);
    /** 
     * Represents Locale ID:fr_RE
     */
    public static final LocaleIDs fr_RE = new LocaleIDs(0x200C);
    /** 
     * Represents Locale ID:fr_SN
     */
    public static final LocaleIDs fr_SN = new LocaleIDs(0x280C);
    /** 
     * Represents Locale ID:fr_CH
     */
    public static final LocaleIDs fr_CH = new LocaleIDs(0x100C);
    /** 
     * Represents Locale ID:fr_fr_WINDIES
     */
    public static final LocaleIDs fr_fr_WINDIES = new LocaleIDs(0x1C0C);
    /** 
     * Represents Locale ID:fy_NL
     */
    public static final LocaleIDs fy_NL = new LocaleIDs(0x462);
    /** 
     * Represents Locale ID:ff_NG
     */
    public static final LocaleIDs ff_NG = new LocaleIDs(0x467);
    /** 
     * Represents Locale ID:gd_GB
     */
    public static final LocaleIDs gd_GB = new LocaleIDs(0x43C);
    /** 
     * Represents Locale ID:gl_ES
     */
    public static final LocaleIDs gl_ES = new LocaleIDs(0x456);
    /** 
     * Represents Locale ID:ka_GE
     */
    public static final LocaleIDs ka_GE = new LocaleIDs(0x437);
    /** 
     * Represents Locale ID:de_AT
     */
    public static final LocaleIDs de_AT = new LocaleIDs(0xC07);
    /** 
     * Represents Locale ID:de_DE
     */
    public static final LocaleIDs de_DE = new LocaleIDs(0x407);
    /** 
     * Represents Locale ID:de_LI
     */
    public static final LocaleIDs de_LI = new LocaleIDs(0x1407);
    /** 
     * Represents Locale ID:de_LU
     */
    public static final LocaleIDs de_LU = new LocaleIDs(0x1007);
    /** 
     * Represents Locale ID:de_CH
     */
    public static final LocaleIDs de_CH = new LocaleIDs(0x807);
    /** 
     * Represents Locale ID:el_GR
     */
    public static final LocaleIDs el_GR = new LocaleIDs(0x408);
    /** 
     * Represents Locale ID:gn_PY
     */
    public static final LocaleIDs gn_PY = new LocaleIDs(0x474);
    /** 
     * Represents Locale ID:gu_IN
     */
    public static final LocaleIDs gu_IN = new LocaleIDs(0x447);
    /** 
     * Represents Locale ID:kl_GL
     */
    public static final LocaleIDs kl_GL = new LocaleIDs(0x46F);
    /** 
     * Represents Locale ID:ha_Latn_NG
     */
    public static final LocaleIDs ha_Latn_NG = new LocaleIDs(0x468);
    /** 
     * Represents Locale ID:haw_US
     */
    public static final LocaleIDs haw_US = new LocaleIDs(0x475);
    /** 
     * Represents Locale ID:he_IL
     */
    public static final LocaleIDs he_IL = new LocaleIDs(0x40D);
    /** 
     * Represents Locale ID:hi_IN
     */
    public static final LocaleIDs hi_IN = new LocaleIDs(0x439);
    /** 
     * Represents Locale ID:hu_HU
     */
    public static final LocaleIDs hu_HU = new LocaleIDs(0x40E);
    /** 
     * Represents Locale ID:ibb_NG
     */
    public static final LocaleIDs ibb_NG = new LocaleIDs(0x469);
    /** 
     * Represents Locale ID:is_IS
     */
    public static final LocaleIDs is_IS = new LocaleIDs(0x40F);
    /** 
     * Represents Locale ID:ig_NG
     */
    public static final LocaleIDs ig_NG = new LocaleIDs(0x470);
    /** 
     * Represents Locale ID:id_ID
     */
    public static final LocaleIDs id_ID = new LocaleIDs(0x421);
    /** 
     * Represents Locale ID:iu_Latn_CA
     */
    public static final LocaleIDs iu_Latn_CA = new LocaleIDs(0x85D);
    /** 
     * Represents Locale ID:iu_Cans_CA
     */
    public static final LocaleIDs iu_Cans_CA = new LocaleIDs(0x45D);
    /** 
     * Represents Locale ID:it_IT
     */
    public static final LocaleIDs it_IT = new LocaleIDs(0x410);
    /** 
     * Represents Locale ID:it_CH
     */
    public static final LocaleIDs it_CH = new LocaleIDs(0x810);
    /** 
     * Represents Locale ID:ga_IE
     */
    public static final LocaleIDs ga_IE = new LocaleIDs(0x83C);
    /** 
     * Represents Locale ID:xh_ZA
     */
    public static final LocaleIDs xh_ZA = new LocaleIDs(0x434);
    /** 
     * Represents Locale ID:zu_ZA
     */
    public static final LocaleIDs zu_ZA = new LocaleIDs(0x435);
    /** 
     * Represents Locale ID:kn_IN
     */
    public static final LocaleIDs kn_IN = new LocaleIDs(0x44B);
    /** 
     * Represents Locale ID:kr_NG
     */
    public static final LocaleIDs kr_NG = new LocaleIDs(0x471);
    /** 
     * Represents Locale ID:ks_Deva
     */
    public static final LocaleIDs ks_Deva = new LocaleIDs(0x860);
    /** 
     * Represents Locale ID:ks_Arab
     */
    public static final LocaleIDs ks_Arab = new LocaleIDs(0x460);
    /** 
     * Represents Locale ID:kk_KZ
     */
    public static final LocaleIDs kk_KZ = new LocaleIDs(0x43F);
    /** 
     * Represents Locale ID:km_KH
     */
    public static final LocaleIDs km_KH = new LocaleIDs(0x453);
    /** 
     * Represents Locale ID:kok_IN
     */
    public static final LocaleIDs kok_IN = new LocaleIDs(0x457);
    /** 
     * Represents Locale ID:ko_KR
     */
    public static final LocaleIDs ko_KR = new LocaleIDs(0x412);
    /** 
     * Represents Locale ID:ky_KG
     */
    public static final LocaleIDs ky_KG = new LocaleIDs(0x440);
    /** 
     * Represents Locale ID:qut_GT
     */
    public static final LocaleIDs qut_GT = new LocaleIDs(0x486);
    /** 
     * Represents Locale ID:rw_RW
     */
    public static final LocaleIDs rw_RW = new LocaleIDs(0x487);
    /** 
     * Represents Locale ID:lo_LA
     */
    public static final LocaleIDs lo_LA = new LocaleIDs(0x454);
    /** 
     * Represents Locale ID:la_Latn
     */
    public static final LocaleIDs la_Latn = new LocaleIDs(0x476);
    /** 
     * Represents Locale ID:lv_LV
     */
    public static final LocaleIDs lv_LV = new LocaleIDs(0x426);
    /** 
     * Represents Locale ID:lt_LT
     */
    public static final LocaleIDs lt_LT = new LocaleIDs(0x427);
    /** 
     * Represents Locale ID:dsb_DE
     */
    public static final LocaleIDs dsb_DE = new LocaleIDs(0x82E);
    /** 
     * Represents Locale ID:lb_LU
     */
    public static final LocaleIDs lb_LU = new LocaleIDs(0x46E);
    /** 
     * Represents Locale ID:mk_MK
     */
    public static final LocaleIDs mk_MK = new LocaleIDs(0x42F);
    /** 
     * Represents Locale ID:ms_BN
     */
    public static final LocaleIDs ms_BN = new LocaleIDs(0x83E);
    /** 
     * Represents Locale ID:ms_MY
     */
    public static final LocaleIDs ms_MY = new LocaleIDs(0x43E);
    /** 
     * Represents Locale ID:ml_IN
     */
    public static final LocaleIDs ml_IN = new LocaleIDs(0x44C);
    /** 
     * Represents Locale ID:mt_MT
     */
    public static final LocaleIDs mt_MT = new LocaleIDs(0x43A);
    /** 
     * Represents Locale ID:mni_IN
     */
    public static final LocaleIDs mni_IN = new LocaleIDs(0x458);
    /** 
     * Represents Locale ID:mi_NZ
     */
    public static final LocaleIDs mi_NZ = new LocaleIDs(0x481);
    /** 
     * Represents Locale ID:mr_IN
     */
    public static final LocaleIDs mr_IN = new LocaleIDs(0x44E);
    /** 
     * Represents Locale ID:arn_CL
     */
    public static final LocaleIDs arn_CL = new LocaleIDs(0x47A);
    /** 
     * Represents Locale ID:mn_MN
     */
    public static final LocaleIDs mn_MN = new LocaleIDs(0x450);
    /** 
     * Represents Locale ID:mn_Mong_CN
     */
    public static final LocaleIDs mn_Mong_CN = new LocaleIDs(0x850);
    /** 
     * Represents Locale ID:ne_NP
     */
    public static final LocaleIDs ne_NP = new LocaleIDs(0x461);
    /** 
     * Represents Locale ID:ne_IN
     */
    public static final LocaleIDs ne_IN = new LocaleIDs(0x861);
    /** 
     * Represents Locale ID:nb_NO
     */
    public static final LocaleIDs nb_NO = new LocaleIDs(0x414);
    /** 
     * Represents Locale ID:nn_NO
     */
    public static final LocaleIDs nn_NO = new LocaleIDs(0x814);
    /** 
     * Represents Locale ID:oc_FR
     */
    public static final LocaleIDs oc_FR = new LocaleIDs(0x482);
    /** 
     * Represents Locale ID:or_IN
     */
    public static final LocaleIDs or_IN = new LocaleIDs(0x448);
    /** 
     * Represents Locale ID:om_Ethi_ET
     */
    public static final LocaleIDs om_Ethi_ET = new LocaleIDs(0x472);
    /** 
     * Represents Locale ID:pap_AN
     */
    public static final LocaleIDs pap_AN = new LocaleIDs(0x479);
    /** 
     * Represents Locale ID:ps_AF
     */
    public static final LocaleIDs ps_AF = new LocaleIDs(0x463);
    /** 
     * Represents Locale ID:fa_IR
     */
    public static final LocaleIDs fa_IR = new LocaleIDs(0x429);
    /** 
     * Represents Locale ID:pl_PL
     */
    public static final LocaleIDs pl_PL = new LocaleIDs(0x415);
    /** 
     * Represents Locale ID:pt_BR
     */
    public static final LocaleIDs pt_BR = new LocaleIDs(0x416);
    /** 
     * Represents Locale ID:pt_PT
     */
    public static final LocaleIDs pt_PT = new LocaleIDs(0x816);
    /** 
     * Represents Locale ID:pa_IN
     */
    public static final LocaleIDs pa_IN = new LocaleIDs(0x446);
    /** 
     * Represents Locale ID:pa_PK
     */
    public static final LocaleIDs pa_PK = new LocaleIDs(0x846);
    /** 
     * Represents Locale ID:quz_BO
     */
    public static final LocaleIDs quz_BO = new LocaleIDs(0x46B);
    /** 
     * Represents Locale ID:guz_EC
     */
    public static final LocaleIDs guz_EC = new LocaleIDs(0x86B);
    /** 
     * Represents Locale ID:guz_PE
     */
    public static final LocaleIDs guz_PE = new LocaleIDs(0xC6B);
    /** 
     * Represents Locale ID:ro_RO
     */
    public static final LocaleIDs ro_RO = new LocaleIDs(0x418);
    /** 
     * Represents Locale ID:ro_MO
     */
    public static final LocaleIDs ro_MO = new LocaleIDs(0x818);
    /** 
     * Represents Locale ID:rm_CH
     */
    public static final LocaleIDs rm_CH = new LocaleIDs(0x417);
    /** 
     * Represents Locale ID:ru_RU
     */
    public static final LocaleIDs ru_RU = new LocaleIDs(0x419);
    /** 
     * Represents Locale ID:ru_MO
     */
    public static final LocaleIDs ru_MO = new LocaleIDs(0x819);
    /** 
     * Represents Locale ID:smn_FI
     */
    public static final LocaleIDs smn_FI = new LocaleIDs(0x243B);
    /** 
     * Represents Locale ID:smj_NO
     */
    public static final LocaleIDs smj_NO = new LocaleIDs(0x103B);
    /** 
     * Represents Locale ID:smj_SE
     */
    public static final LocaleIDs smj_SE = new LocaleIDs(0x143B);
    /** 
     * Represents Locale ID:se_FI
     */
    public static final LocaleIDs se_FI = new LocaleIDs(0xC3B);
    /** 
     * Represents Locale ID:se_NO
     */
    public static final LocaleIDs se_NO = new LocaleIDs(0x43B);
    /** 
     * Represents Locale ID:se_SE
     */
    public static final LocaleIDs se_SE = new LocaleIDs(0x83B);
    /** 
     * Represents Locale ID:sms_FI
     */
    public static final LocaleIDs sms_FI = new LocaleIDs(0x203B);
    /** 
     * Represents Locale ID:sma_NO
     */
    public static final LocaleIDs sma_NO = new LocaleIDs(0x183B);
    /** 
     * Represents Locale ID:sma_SE
     */
    public static final LocaleIDs sma_SE = new LocaleIDs(0x1C3B);
    /** 
     * Represents Locale ID:sa_IN
     */
    public static final LocaleIDs sa_IN = new LocaleIDs(0x44F);
    /** 
     * Represents Locale ID:sr_Cyrl_BA
     */
    public static final LocaleIDs sr_Cyrl_BA = new LocaleIDs(0x1C1A);
    /** 
     * Represents Locale ID:sr_Cyrl_CS
     */
    public static final LocaleIDs sr_Cyrl_CS = new LocaleIDs(0xC1A);
    /** 
     * Represents Locale ID:sr_Latn_BA
     */
    public static final LocaleIDs sr_Latn_BA = new LocaleIDs(0x181A);
    /** 
     * Represents Locale ID:sr_Latn_CS
     */
    public static final LocaleIDs sr_Latn_CS = new LocaleIDs(0x81A);
    /** 
     * Represents Locale ID:nso_ZA
     */
    public static final LocaleIDs nso_ZA = new LocaleIDs(0x46C);
    /** 
     * Represents Locale ID:tn_ZA
     */
    public static final LocaleIDs tn_ZA = new LocaleIDs(0x432);
    /** 
     * Represents Locale ID:sd_Arab_PK
     */
    public static final LocaleIDs sd_Arab_PK = new LocaleIDs(0x859);
    /** 
     * Represents Locale ID:sd_Deva_IN
     */
    public static final LocaleIDs sd_Deva_IN = new LocaleIDs(0x459);
    /** 
     * Represents Locale ID:si_LK
     */
    public static final LocaleIDs si_LK = new LocaleIDs(0x45B);
    /** 
     * Represents Locale ID:sk_SK
     */
    public static final LocaleIDs sk_SK = new LocaleIDs(0x41B);
    /** 
     * Represents Locale ID:sl_SI
     */
    public static final LocaleIDs sl_SI = new LocaleIDs(0x424);
    /** 
     * Represents Locale ID:so_SO
     */
    public static final LocaleIDs so_SO = new LocaleIDs(0x477);
    /** 
     * Represents Locale ID:es_AR
     */
    public static final LocaleIDs es_AR = new LocaleIDs(0x2C0A);
    /** 
     * Represents Locale ID:es_BO
     */
    public static final LocaleIDs es_BO = new LocaleIDs(0x400A);
    /** 
     * Represents Locale ID:es_CL
     */
    public static final LocaleIDs es_CL = new LocaleIDs(0x340A);
    /** 
     * Represents Locale ID:es_CO
     */
    public static final LocaleIDs es_CO = new LocaleIDs(0x240A);
    /** 
     * Represents Locale ID:es_CR
     */
    public static final LocaleIDs es_CR = new LocaleIDs(0x140A);
    /** 
     * Represents Locale ID:es_DO
     */
    public static final LocaleIDs es_DO = new LocaleIDs(0x1C0A);
    /** 
     * Represents Locale ID:es_EC
     */
    public static final LocaleIDs es_EC = new LocaleIDs(0x300A);
    /** 
     * Represents Locale ID:es_SV
     */
    public static final LocaleIDs es_SV = new LocaleIDs(0x440A);
    /** 
     * Represents Locale ID:es_GT
     */
    public static final LocaleIDs es_GT = new LocaleIDs(0x100A);
    /** 
     * Represents Locale ID:es_HN
     */
    public static final LocaleIDs es_HN = new LocaleIDs(0x480A);
    /** 
     * Represents Locale ID:es_MX
     */
    public static final LocaleIDs es_MX = new LocaleIDs(0x80A);
    /** 
     * Represents Locale ID:es_NI
     */
    public static final LocaleIDs es_NI = new LocaleIDs(0x4C0A);
    /** 
     * Represents Locale ID:es_PA
     */
    public static final LocaleIDs es_PA = new LocaleIDs(0x180A);
    /** 
     * Represents Locale ID:es_PY
     */
    public static final LocaleIDs es_PY = new LocaleIDs(0x3C0A);
    /** 
     * Represents Locale ID:es_PE
     */
    public static final LocaleIDs es_PE = new LocaleIDs(0x280A);
    /** 
     * Represents Locale ID:es_PR
     */
    public static final LocaleIDs es_PR = new LocaleIDs(0x500A);
    /** 
     * Represents Locale ID:es_ES
     */
    public static final LocaleIDs es_ES = new LocaleIDs(0xC0A);
    /** 
     * Represents Locale ID:es_ES_tradnl
     */
    public static final LocaleIDs es_ES_tradnl = new LocaleIDs(0x40A);
    /** 
     * Represents Locale ID:es_US
     */
    public static final LocaleIDs es_US = new LocaleIDs(0x540A);
    /** 
     * Represents Locale ID:es_UY
     */
    public static final LocaleIDs es_UY = new LocaleIDs(0x380A);
    /** 
     * Represents Locale ID:es_VE
     */
    public static final LocaleIDs es_VE = new LocaleIDs(0x200A);
    /** 
     * Represents Locale ID:st_ZA
     */
    public static final LocaleIDs st_ZA = new LocaleIDs(0x430);
    /** 
     * Represents Locale ID:sw_KE
     */
    public static final LocaleIDs sw_KE = new LocaleIDs(0x441);
    /** 
     * Represents Locale ID:sv_FI
     */
    public static final LocaleIDs sv_FI = new LocaleIDs(0x81D);
    /** 
     * Represents Locale ID:sv_SE
     */
    public static final LocaleIDs sv_SE = new LocaleIDs(0x41D);
    /** 
     * Represents Locale ID:syr_SY
     */
    public static final LocaleIDs syr_SY = new LocaleIDs(0x45A);
    /** 
     * Represents Locale ID:tg_Cyrl_TJ
     */
    public static final LocaleIDs tg_Cyrl_TJ = new LocaleIDs(0x428);
    /** 
     * Represents Locale ID:tzm_Arab_MA
     */
    public static final LocaleIDs tzm_Arab_MA = new LocaleIDs(0x45F);
    /** 
     * Represents Locale ID:tzm_Latn_DZ
     */
    public static final LocaleIDs tzm_Latn_DZ = new LocaleIDs(0x85F);
    /** 
     * Represents Locale ID:ta_IN
     */
    public static final LocaleIDs ta_IN = new LocaleIDs(0x449);
    /** 
     * Represents Locale ID:tt_RU
     */
    public static final LocaleIDs tt_RU = new LocaleIDs(0x444);
    /** 
     * Represents Locale ID:te_IN
     */
    public static final LocaleIDs te_IN = new LocaleIDs(0x44A);
    /** 
     * Represents Locale ID:th_TH
     */
    public static final LocaleIDs th_TH = new LocaleIDs(0x41E);
    /** 
     * Represents Locale ID:bo_CN
     */
    public static final LocaleIDs bo_CN = new LocaleIDs(0x451);
    /** 
     * Represents Locale ID:ti_ER
     */
    public static final LocaleIDs ti_ER = new LocaleIDs(0x873);
    /** 
     * Represents Locale ID:ti_ET
     */
    public static final LocaleIDs ti_ET = new LocaleIDs(0x473);
    /** 
     * Represents Locale ID:ts_ZA
     */
    public static final LocaleIDs ts_ZA = new LocaleIDs(0x431);
    /** 
     * Represents Locale ID:tr_TR
     */
    public static final LocaleIDs tr_TR = new LocaleIDs(0x41F);
    /** 
     * Represents Locale ID:tk_TM
     */
    public static final LocaleIDs tk_TM = new LocaleIDs(0x442);
    /** 
     * Represents Locale ID:ug_CN
     */
    public static final LocaleIDs ug_CN = new LocaleIDs(0x480);
    /** 
     * Represents Locale ID:uk_UA
     */
    public static final LocaleIDs uk_UA = new LocaleIDs(0x422);
    /** 
     * Represents Locale ID:hsb_DE
     */
    public static final LocaleIDs hsb_DE = new LocaleIDs(0x42E);
    /** 
     * Represents Locale ID:ur_PK
     */
    public static final LocaleIDs ur_PK = new LocaleIDs(0x420);
    /** 
     * Represents Locale ID:uz_Cyrl_UZ
     */
    public static final LocaleIDs uz_Cyrl_UZ = new LocaleIDs(0x843);
    /** 
     * Represents Locale ID:uz_Latn_UZ
     */
    public static final LocaleIDs uz_Latn_UZ = new LocaleIDs(0x443);
    /** 
     * Represents Locale ID:ve_ZA
     */
    public static final LocaleIDs ve_ZA = new LocaleIDs(0x433);
    /** 
     * Represents Locale ID:vi_VN
     */
    public static final LocaleIDs vi_VN = new LocaleIDs(0x42A);
    /** 
     * Represents Locale ID:cy_GB
     */
    public static final LocaleIDs cy_GB = new LocaleIDs(0x452);
    /** 
     * Represents Locale ID:wo_SN
     */
    public static final LocaleIDs wo_SN = new LocaleIDs(0x488);
    /** 
     * Represents Locale ID:sah_RU
     */
    public static final LocaleIDs sah_RU = new LocaleIDs(0x485);
    /** 
     * Represents Locale ID:ii_CN
     */
    public static final LocaleIDs ii_CN = new LocaleIDs(0x478);
    /** 
     * Represents Locale ID:yi_Hebr
     */
    public static final LocaleIDs yi_Hebr = new LocaleIDs(0x43D);
    /** 
     * Represents Locale ID:yo_NG
     */
    public static final LocaleIDs yo_NG = new LocaleIDs(0x46A);
    /** 
     * Represents Locale ID:ja_JP
     */
    public static final LocaleIDs ja_JP = new LocaleIDs(0x411);
    /**
     * Holds the number that every lookup and comparison here works from: getEnumValue, toString,
     * compareTo and the numeric valueOf overloads all read it. Within this class it is assigned
     * only by the int constructor. An instance made by the no-argument constructor keeps Java's
     * default of 0, which matches none of the listed values (the smallest is 0x401, 1025 in
     * decimal), so that instance prints as "0".
     */
    int enumValue;

    /**
     * Private, so new instances arise only inside this class: from the static constant
     * initializers, and from valueOf(int) when no constant matches. The argument is stored with no
     * range check, so negative or very large ints are kept as given; valueOf(-1), for example,
     * yields an instance whose toString is "-1".
     */
    private LocaleIDs(int value)
    {
        // Each constant receives its value from its static initializer while the class
        // initializes, so the lookups below see filled-in values whenever they are called after
        // initialization.
        this.enumValue = value;
    }

    /**
     * Leaves enumValue at 0. Every listed value is at least 1025, so compareTo ranks such an
     * instance below every constant, and toString falls through every test and returns "0".
     */
    private LocaleIDs()
    {
    }

    /** 
     * Gets the enum value
     * @return  the numeric locale ID.
     */
    public int getEnumValue()
    {
        // Returns the raw int stored at construction. For a constant this is the hex literal from
        // its declaration; en_US, for example, gives 0x409, which is 1033 in decimal. For an
        // instance from the unmatched branch of valueOf(int), it is the exact int that was passed
        // in. For every listed constant, valueOf(int) reverses this and returns the identical
        // shared object.
        return this.enumValue;
    }

    /** 
     * Gets all defined locale IDs.
     * @return  an array of the defined locale IDs.
     */
    public static LocaleIDs[] values()
    {
        // Builds a fresh array on each call, so a caller may sort or overwrite it without changing
        // what the next call returns. The elements are the shared constants themselves, not
        // copies. They appear in declaration order, which matches getValues() position for
        // position, so values()[i].getEnumValue() equals getValues()[i]. A newly declared constant
        // reaches none of the lookups until it is also added here, to getValues(), to the chains
        // in valueOf(int) and valueOf(String), and to toString.
        LocaleIDs[] enumValues = new LocaleIDs[]{af_ZA, sq_AL, am_ET, gsw_FR, ar_DZ, ar_BH, ar_EG, ar_IQ, ar_JO, ar_KW, ar_LB, ar_LY, ar_MA, ar_OM, ar_QA, ar_SA, ar_SY, ar_TN, ar_AE, ar_YE, hy_AM, as_IN, az_Cyrl_AZ, az_Latn_AZ, ba_RU, eu_ES, be_BY, bn_BD, bn_IN, bs_Cyrl_BA, bs_Latn_BA, bg_BG, br_FR, my_MM, ca_ES, chr_US, zh_HK, zh_MO, zh_CN, zh_SG, zh_TW, co_FR, hr_BA, hr_HR, cs_CZ, da_DK, prs_AF, dv_MV, nl_BE, nl_NL, bin_NG, et_EE, en_AU, en_BZ, en_CA, en_029, en_HK, en_IN, en_ID, en_IE, en_JM, en_MY, en_NZ, en_PH, en_SG, en_ZA, en_TT, en_GB, en_US, en_ZW, fo_FO, fil_PH, fi_FI, fr_BE, fr_CM, fr_CA, fr_CD, fr_CI, fr_FR, fr_HT, fr_LU, fr_ML, fr_MC, fr_MA, fr_RE, fr_SN, fr_CH, fr_fr_WINDIES, fy_NL, ff_NG, gd_GB, gl_ES, ka_GE, de_AT, de_DE, de_LI, de_LU, de_CH, el_GR, gn_PY, gu_IN, kl_GL, ha_Latn_NG, haw_US, he_IL, hi_IN, hu_HU, ibb_NG, is_IS, ig_NG, id_ID, iu_Latn_CA, iu_Cans_CA, it_IT, it_CH, ga_IE, xh_ZA, zu_ZA, kn_IN, kr_NG, ks_Deva, ks_Arab, kk_KZ, km_KH, kok_IN, ko_KR, ky_KG, qut_GT, rw_RW, lo_LA, la_Latn, lv_LV, lt_LT, dsb_DE, lb_LU, mk_MK, ms_BN, ms_MY, ml_IN, mt_MT, mni_IN, mi_NZ, mr_IN, arn_CL, mn_MN, mn_Mong_CN, ne_NP, ne_IN, nb_NO, nn_NO, oc_FR, or_IN, om_Ethi_ET, pap_AN, ps_AF, fa_IR, pl_PL, pt_BR, pt_PT, pa_IN, pa_PK, quz_BO, guz_EC, guz_PE, ro_RO, ro_MO, rm_CH, ru_RU, ru_MO, smn_FI, smj_NO, smj_SE, se_FI, se_NO, se_SE, sms_FI, sma_NO, sma_SE, sa_IN, sr_Cyrl_BA, sr_Cyrl_CS, sr_Latn_BA, sr_Latn_CS, nso_ZA, tn_ZA, sd_Arab_PK, sd_Deva_IN, si_LK, sk_SK, sl_SI, so_SO, es_AR, es_BO, es_CL, es_CO, es_CR, es_DO, es_EC, es_SV, es_GT, es_HN, es_MX, es_NI, es_PA, es_PY, es_PE, es_PR, es_ES, es_ES_tradnl, es_US, es_UY, es_VE, st_ZA, sw_KE, sv_FI, sv_SE, syr_SY, tg_Cyrl_TJ, tzm_Arab_MA, tzm_Latn_DZ, ta_IN, tt_RU, te_IN, th_TH, bo_CN, ti_ER, ti_ET, ts_ZA, tr_TR, tk_TM, ug_CN, uk_UA, hsb_DE, ur_PK, uz_Cyrl_UZ, uz_Latn_UZ, ve_ZA, vi_VN, cy_GB, wo_SN, sah_RU, ii_CN, yi_Hebr, yo_NG, ja_JP};
        // The array holds references to the constants, so its elements are the same objects that
        // the static fields and valueOf(int) return, and == holds between them. Instances that
        // valueOf(int) makes for unmatched ints never appear here.
        return enumValues;
    }

    /** 
     * Gets the defined locale ID for the given value; an undefined value yields a new instance holding it.
     * @param value  the numeric locale ID.
     * @return  the matching locale ID.
     */
    public static LocaleIDs valueOf(int value)
    {
        // Compares the argument with each listed literal in declaration order and returns the
        // shared constant on the first equality, so repeated lookups of a defined value give back
        // the same object. The literals are hex, so callers must pass the numeric value, not its
        // decimal spelling: valueOf(0x436), which is valueOf(1078), returns af_ZA, while
        // valueOf(436) matches nothing and reaches the last branch. An unmatched value passes
        // through one comparison per listed constant before it gets there.
        if (value == (0x436))
                return af_ZA;
        else if (value == (0x41C))
                return sq_AL;
        else if (value == (0x45E))
                return am_ET;
        else if (value == (0x484))
                return gsw_FR;
        else if (value == (0x1401))
                return ar_DZ;
        else if (value == (0x3C01))
                return ar_BH;
        else if (value == (0xC01))
                return ar_EG;
        else if (value == (0x801))
                return ar_IQ;
        else if (value == (0x2C01))
                return ar_JO;
        else if (value == (0x3401))
                return ar_KW;
        else if (value == (0x3001))
                return ar_LB;
        else if (value == (0x1001))
                return ar_LY;
        else if (value == (0x1801))
                return ar_MA;
        else if (value == (0x2001))
                return ar_OM;
        else if (value == (0x4001))
                return ar_QA;
        else if (value == (0x401))
                return ar_SA;
        else if (value == (0x2801))
                return ar_SY;
        else if (value == (0x1C01))
                return ar_TN;
        else if (value == (0x3801))
                return ar_AE;
        else if (value == (0x2401))
                return ar_YE;
        else if (value == (0x42B))
                return hy_AM;
        else if (value == (0x44D))
                return as_IN;
        else if (value == (0x82C))
                return az_Cyrl_AZ;
        else if (value == (0x42C))
                return az_Latn_AZ;
        else if (value == (0x46D))
                return ba_RU;
        else if (value == (0x42D))
                return eu_ES;
        else if (value == (0x423))
                return be_BY;
        else if (value == (0x845))
                return bn_BD;
        else if (value == (0x445))
                return bn_IN;
        else if (value == (0x201A))
                return bs_Cyrl_BA;
        else if (value == (0x141A))
                return bs_Latn_BA;
        else if (value == (0x402))
                return bg_BG;
        else if (value == (0x47E))
                return br_FR;
        else if (value == (0x455))
                return my_MM;
        else if (value == (0x403))
                return ca_ES;
        else if (value == (0x45C))
                return chr_US;
        else if (value == (0xC04))
                return zh_HK;
        else if (value == (0x1404))
                return zh_MO;
        else if (value == (0x804))
                return zh_CN;
        else if (value == (0x1004))
                return zh_SG;
        else if (value == (0x404))
                return zh_TW;
        else if (value == (0x483))
                return co_FR;
        else if (value == (0x101A))
                return hr_BA;
        else if (value == (0x41A))
                return hr_HR;
        else if (value == (0x405))
                return cs_CZ;
        else if (value == (0x406))
                return da_DK;
        else if (value == (0x48C))
                return prs_AF;
        else if (value == (0x465))
                return dv_MV;
        else if (value == (0x813))
                return nl_BE;
        else if (value == (0x413))
                return nl_NL;
        else if (value == (0x466))
                return bin_NG;
        else if (value == (0x425))
                return et_EE;
        else if (value == (0xC09))
                return en_AU;
        else if (value == (0x2809))
                return en_BZ;
        else if (value == (0x1009))
                return en_CA;
        else if (value == (0x2409))
                return en_029;
        else if (value == (0x3C09))
                return en_HK;
        else if (value == (0x4009))
                return en_IN;
        else if (value == (0x3809))
                return en_ID;
        else if (value == (0x1809))
                return en_IE;
        else if (value == (0x2009))
                return en_JM;
        else if (value == (0x4409))
                return en_MY;
        else if (value == (0x1409))
                return en_NZ;
        else if (value == (0x3409))
                return en_PH;
        else if (value == (0x4809))
                return en_SG;
        else if (value == (0x1C09))
                return en_ZA;
        else if (value == (0x2C09))
                return en_TT;
        else if (value == (0x809))
                return en_GB;
        else if (value == (0x409))
                return en_US;
        else if (value == (0x3009))
                return en_ZW;
        else if (value == (0x438))
                return fo_FO;
        else if (value == (0x464))
                return fil_PH;
        else if (value == (0x40B))
                return fi_FI;
        else if (value == (0x80C))
                return fr_BE;
        else if (value == (0x2C0C))
                return fr_CM;
        else if (value == (0xC0C))
                return fr_CA;
        else if (value == (0x240C))
                return fr_CD;
        else if (value == (0x300C))
                return fr_CI;
        else if (value == (0x40C))
                return fr_FR;
        else if (value == (0x3C0C))
                return fr_HT;
        else if (value == (0x140C))
                return fr_LU;
        else if (value == (0x340C))
                return fr_ML;
        else if (value == (0x180C))
                return fr_MC;
        else if (value == (0x380C))
                return fr_MA;
        else if (value == (0x200C))
                return fr_RE;
        else if (value == (0x280C))
                return fr_SN;
        else if (value == (0x100C))
                return fr_CH;
        else if (value == (0x1C0C))
                return fr_fr_WINDIES;
        else if (value == (0x462))
                return fy_NL;
        else if (value == (0x467))
                return ff_NG;
        else if (value == (0x43C))
                return gd_GB;
        else if (value == (0x456))
                return gl_ES;
        else if (value == (0x437))
                return ka_GE;
        else if (value == (0xC07))
                return de_AT;
        else if (value == (0x407))
                return de_DE;
        else if (value == (0x1407))
                return de_LI;
        else if (value == (0x1007))
                return de_LU;
        else if (value == (0x807))
                return de_CH;
        else if (value == (0x408))
                return el_GR;
        else if (value == (0x474))
                return gn_PY;
        else if (value == (0x447))
                return gu_IN;
        else if (value == (0x46F))
                return kl_GL;
        else if (value == (0x468))
                return ha_Latn_NG;
        else if (value == (0x475))
                return haw_US;
        else if (value == (0x40D))
                return he_IL;
        else if (value == (0x439))
                return hi_IN;
        else if (value == (0x40E))
                return hu_HU;
        else if (value == (0x469))
                return ibb_NG;
        else if (value == (0x40F))
                return is_IS;
        else if (value == (0x470))
                return ig_NG;
        else if (value == (0x421))
                return id_ID;
        else if (value == (0x85D))
                return iu_Latn_CA;
        else if (value == (0x45D))
                return iu_Cans_CA;
        else if (value == (0x410))
                return it_IT;
        else if (value == (0x810))
                return it_CH;
        else if (value == (0x83C))
                return ga_IE;
        else if (value == (0x434))
                return xh_ZA;
        else if (value == (0x435))
                return zu_ZA;
        else if (value == (0x44B))
                return kn_IN;
        else if (value == (0x471))
                return kr_NG;
        else if (value == (0x860))
                return ks_Deva;
        else if (value == (0x460))
                return ks_Arab;
        else if (value == (0x43F))
                return kk_KZ;
        else if (value == (0x453))
                return km_KH;
        else if (value == (0x457))
                return kok_IN;
        else if (value == (0x412))
                return ko_KR;
        else if (value == (0x440))
                return ky_KG;
        else if (value == (0x486))
                return qut_GT;
        else if (value == (0x487))
                return rw_RW;
        else if (value == (0x454))
                return lo_LA;
        else if (value == (0x476))
                return la_Latn;
        else if (value == (0x426))
                return lv_LV;
        else if (value == (0x427))
                return lt_LT;
        else if (value == (0x82E))
                return dsb_DE;
        else if (value == (0x46E))
                return lb_LU;
        else if (value == (0x42F))
                return mk_MK;
        else if (value == (0x83E))
                return ms_BN;
        else if (value == (0x43E))
                return ms_MY;
        else if (value == (0x44C))
                return ml_IN;
        else if (value == (0x43A))
                return mt_MT;
        else if (value == (0x458))
                return mni_IN;
        else if (value == (0x481))
                return mi_NZ;
        else if (value == (0x44E))
                return mr_IN;
        else if (value == (0x47A))
                return arn_CL;
        else if (value == (0x450))
                return mn_MN;
        else if (value == (0x850))
                return mn_Mong_CN;
        else if (value == (0x461))
                return ne_NP;
        else if (value == (0x861))
                return ne_IN;
        else if (value == (0x414))
                return nb_NO;
        else if (value == (0x814))
                return nn_NO;
        else if (value == (0x482))
                return oc_FR;
        else if (value == (0x448))
                return or_IN;
        else if (value == (0x472))
                return om_Ethi_ET;
        else if (value == (0x479))
                return pap_AN;
        else if (value == (0x463))
                return ps_AF;
        else if (value == (0x429))
                return fa_IR;
        else if (value == (0x415))
                return pl_PL;
        else if (value == (0x416))
                return pt_BR;
        else if (value == (0x816))
                return pt_PT;
        else if (value == (0x446))
                return pa_IN;
        else if (value == (0x846))
                return pa_PK;
        else if (value == (0x46B))
                return quz_BO;
        else if (value == (0x86B))
                return guz_EC;
        else if (value == (0xC6B))
                return guz_PE;
        else if (value == (0x418))
                return ro_RO;
        else if (value == (0x818))
                return ro_MO;
        else if (value == (0x417))
                return rm_CH;
        else if (value == (0x419))
                return ru_RU;
        else if (value == (0x819))
                return ru_MO;
        else if (value == (0x243B))
                return smn_FI;
        else if (value == (0x103B))
                return smj_NO;
        else if (value == (0x143B))
                return smj_SE;
        else if (value == (0xC3B))
                return se_FI;
        else if (value == (0x43B))
                return se_NO;
        else if (value == (0x83B))
                return se_SE;
        else if (value == (0x203B))
                return sms_FI;
        else if (value == (0x183B))
                return sma_NO;
        else if (value == (0x1C3B))
                return sma_SE;
        else if (value == (0x44F))
                return sa_IN;
        else if (value == (0x1C1A))
                return sr_Cyrl_BA;
        else if (value == (0xC1A))
                return sr_Cyrl_CS;
        else if (value == (0x181A))
                return sr_Latn_BA;
        else if (value == (0x81A))
                return sr_Latn_CS;
        else if (value == (0x46C))
                return nso_ZA;
        else if (value == (0x432))
                return tn_ZA;
        else if (value == (0x859))
                return sd_Arab_PK;
        else if (value == (0x459))
                return sd_Deva_IN;
        else if (value == (0x45B))
                return si_LK;
        else if (value == (0x41B))
                return sk_SK;
        else if (value == (0x424))
                return sl_SI;
        else if (value == (0x477))
                return so_SO;
        else if (value == (0x2C0A))
                return es_AR;
        else if (value == (0x400A))
                return es_BO;
        else if (value == (0x340A))
                return es_CL;
        else if (value == (0x240A))
                return es_CO;
        else if (value == (0x140A))
                return es_CR;
        else if (value == (0x1C0A))
                return es_DO;
        else if (value == (0x300A))
                return es_EC;
        else if (value == (0x440A))
                return es_SV;
        else if (value == (0x100A))
                return es_GT;
        else if (value == (0x480A))
                return es_HN;
        else if (value == (0x80A))
                return es_MX;
        else if (value == (0x4C0A))
                return es_NI;
        else if (value == (0x180A))
                return es_PA;
        else if (value == (0x3C0A))
                return es_PY;
        else if (value == (0x280A))
                return es_PE;
        else if (value == (0x500A))
                return es_PR;
        else if (value == (0xC0A))
                return es_ES;
        else if (value == (0x40A))
                return es_ES_tradnl;
        else if (value == (0x540A))
                return es_US;
        else if (value == (0x380A))
                return es_UY;
        else if (value == (0x200A))
                return es_VE;
        else if (value == (0x430))
                return st_ZA;
        else if (value == (0x441))
                return sw_KE;
        else if (value == (0x81D))
                return sv_FI;
        else if (value == (0x41D))
                return sv_SE;
        else if (value == (0x45A))
                return syr_SY;
        else if (value == (0x428))
                return tg_Cyrl_TJ;
        else if (value == (0x45F))
                return tzm_Arab_MA;
        else if (value == (0x85F))
                return tzm_Latn_DZ;
        else if (value == (0x449))
                return ta_IN;
        else if (value == (0x444))
                return tt_RU;
        else if (value == (0x44A))
                return te_IN;
        else if (value == (0x41E))
                return th_TH;
        else if (value == (0x451))
                return bo_CN;
        else if (value == (0x873))
                return ti_ER;
        else if (value == (0x473))
                return ti_ET;
        else if (value == (0x431))
                return ts_ZA;
        else if (value == (0x41F))
                return tr_TR;
        else if (value == (0x442))
                return tk_TM;
        else if (value == (0x480))
                return ug_CN;
        else if (value == (0x422))
                return uk_UA;
        else if (value == (0x42E))
                return hsb_DE;
        else if (value == (0x420))
                return ur_PK;
        else if (value == (0x843))
                return uz_Cyrl_UZ;
        else if (value == (0x443))
                return uz_Latn_UZ;
        else if (value == (0x433))
                return ve_ZA;
        else if (value == (0x42A))
                return vi_VN;
        else if (value == (0x452))
                return cy_GB;
        else if (value == (0x488))
                return wo_SN;
        else if (value == (0x485))
                return sah_RU;
        else if (value == (0x478))
                return ii_CN;
        else if (value == (0x43D))
                return yi_Hebr;
        else if (value == (0x46A))
                return yo_NG;
        else if (value == (0x411))
                return ja_JP;
        else
                {
            // No constant carries this value, so a new instance wraps it instead of the call
            // throwing. Each call creates a separate object. Two valueOf(0x1234) calls give two
            // instances that are not == to each other, although both return 4660 from getEnumValue
            // and compareTo reports them equal. The class keeps Object's equals and hashCode, so a
            // HashMap keyed by one of these instances is not found again with a second instance
            // made for the same value.
            LocaleIDs invalidType = new LocaleIDs(value);
            // The instance is returned without being stored anywhere, so repeated unknown lookups
            // leave no state behind, and the instance is absent from values() and getValues().
            return invalidType;
        }
    }

    /** 
     * Gets the locale name, or the numeric value for an undefined locale ID.
     * @return  the name of this locale ID.
     */
    public String toString()
    {
        // Maps the number back to the constant's field name. It tests the number against each
        // constant's getEnumValue in declaration order and returns the first match's name as a
        // literal. The test compares values, not references, so the result depends only on
        // enumValue. The names returned are exactly the strings valueOf(String) accepts, so
        // valueOf(x.toString()) gives back x for any listed constant x.
        if (this.getEnumValue() == af_ZA.getEnumValue())
		{
			// Each returned literal must equal the text that valueOf(String) compares against for
			// the same constant. A spelling change made in only one of the two places breaks the
			// name round trip for that constant.
			return "af_ZA";
		}
		// sq_AL holds 0x41C, 1052 in decimal. A value of 1052 passes the af_ZA test (1078) and
		// stops here.
		if (this.getEnumValue() == sq_AL.getEnumValue())
		{
			return "sq_AL";
		}
		if (this.getEnumValue() == am_ET.getEnumValue())
		{
			return "am_ET";
		}
		if (this.getEnumValue() == gsw_FR.getEnumValue())
		{
			return "gsw_FR";
		}
		if (this.getEnumValue() == ar_DZ.getEnumValue())
		{
			return "ar_DZ";
		}
		if (this.getEnumValue() == ar_BH.getEnumValue())
		{
			return "ar_BH";
		}
		if (this.getEnumValue() == ar_EG.getEnumValue())
		{
			return "ar_EG";
		}
		if (this.getEnumValue() == ar_IQ.getEnumValue())
		{
			return "ar_IQ";
		}
		if (this.getEnumValue() == ar_JO.getEnumValue())
		{
			return "ar_JO";
		}
		if (this.getEnumValue() == ar_KW.getEnumValue())
		{
			return "ar_KW";
		}
		if (this.getEnumValue() == ar_LB.getEnumValue())
		{
			return "ar_LB";
		}
		if (this.getEnumValue() == ar_LY.getEnumValue())
		{
			return "ar_LY";
		}
		if (this.getEnumValue() == ar_MA.getEnumValue())
		{
			return "ar_MA";
		}
		if (this.getEnumValue() == ar_OM.getEnumValue())
		{
			return "ar_OM";
		}
		if (this.getEnumValue() == ar_QA.getEnumValue())
		{
			return "ar_QA";
		}
		// ar_SA holds 0x401, 1025 in decimal, the smallest value listed. Anything below it,
		// including 0 and negative numbers, fails every test here and reaches the decimal fallback
		// at the end.
		if (this.getEnumValue() == ar_SA.getEnumValue())
		{
			return "ar_SA";
		}
		if (this.getEnumValue() == ar_SY.getEnumValue())
		{
			return "ar_SY";
		}
		if (this.getEnumValue() == ar_TN.getEnumValue())
		{
			return "ar_TN";
		}
		if (this.getEnumValue() == ar_AE.getEnumValue())
		{
			return "ar_AE";
		}
		if (this.getEnumValue() == ar_YE.getEnumValue())
		{
			return "ar_YE";
		}
		if (this.getEnumValue() == hy_AM.getEnumValue())
		{
			return "hy_AM";
		}
		if (this.getEnumValue() == as_IN.getEnumValue())
		{
			return "as_IN";
		}
		// Names with a script part, such as az_Cyrl_AZ, come back with that middle part and its
		// capitalization intact. valueOf(String) matches them only in exactly this form.
		if (this.getEnumValue() == az_Cyrl_AZ.getEnumValue())
		{
			return "az_Cyrl_AZ";
		}
		if (this.getEnumValue() == az_Latn_AZ.getEnumValue())
		{
			return "az_Latn_AZ";
		}
		if (this.getEnumValue() == ba_RU.getEnumValue())
		{
			return "ba_RU";
		}
		if (this.getEnumValue() == eu_ES.getEnumValue())
		{
			return "eu_ES";
		}
		if (this.getEnumValue() == be_BY.getEnumValue())
		{
			return "be_BY";
		}
		if (this.getEnumValue() == bn_BD.getEnumValue())
		{
			return "bn_BD";
		}
		if (this.getEnumValue() == bn_IN.getEnumValue())
		{
			return "bn_IN";
		}
		if (this.getEnumValue() == bs_Cyrl_BA.getEnumValue())
		{
			return "bs_Cyrl_BA";
		}
		if (this.getEnumValue() == bs_Latn_BA.getEnumValue())
		{
			return "bs_Latn_BA";
		}
		if (this.getEnumValue() == bg_BG.getEnumValue())
		{
			return "bg_BG";
		}
		if (this.getEnumValue() == br_FR.getEnumValue())
		{
			return "br_FR";
		}
		if (this.getEnumValue() == my_MM.getEnumValue())
		{
			return "my_MM";
		}
		if (this.getEnumValue() == ca_ES.getEnumValue())
		{
			return "ca_ES";
		}
		if (this.getEnumValue() == chr_US.getEnumValue())
		{
			return "chr_US";
		}
		// zh_HK holds 0xC04, 3076 in decimal. valueOf(3076) and valueOf(0xC04) return the same
		// constant, and both print this name.
		if (this.getEnumValue() == zh_HK.getEnumValue())
		{
			return "zh_HK";
		}
		if (this.getEnumValue() == zh_MO.getEnumValue())
		{
			return "zh_MO";
		}
		if (this.getEnumValue() == zh_CN.getEnumValue())
		{
			return "zh_CN";
		}
		if (this.getEnumValue() == zh_SG.getEnumValue())
		{
			return "zh_SG";
		}
		if (this.getEnumValue() == zh_TW.getEnumValue())
		{
			return "zh_TW";
		}
		if (this.getEnumValue() == co_FR.getEnumValue())
		{
			return "co_FR";
		}
		if (this.getEnumValue() == hr_BA.getEnumValue())
		{
			return "hr_BA";
		}
		if (this.getEnumValue() == hr_HR.getEnumValue())
		{
			return "hr_HR";
		}
		if (this.getEnumValue() == cs_CZ.getEnumValue())
		{
			return "cs_CZ";
		}
		if (this.getEnumValue() == da_DK.getEnumValue())
		{
			return "da_DK";
		}
		if (this.getEnumValue() == prs_AF.getEnumValue())
		{
			return "prs_AF";
		}
		if (this.getEnumValue() == dv_MV.getEnumValue())
		{
			return "dv_MV";
		}
		if (this.getEnumValue() == nl_BE.getEnumValue())
		{
			return "nl_BE";
		}
		if (this.getEnumValue() == nl_NL.getEnumValue())
		{
			return "nl_NL";
		}
		if (this.getEnumValue() == bin_NG.getEnumValue())
		{
			return "bin_NG";
		}
		if (this.getEnumValue() == et_EE.getEnumValue())
		{
			return "et_EE";
		}
		if (this.getEnumValue() == en_AU.getEnumValue())
		{
			return "en_AU";
		}
		if (this.getEnumValue() == en_BZ.getEnumValue())
		{
			return "en_BZ";
		}
		if (this.getEnumValue() == en_CA.getEnumValue())
		{
			return "en_CA";
		}
		// en_029 has a three-digit region part, so the returned names do not all share a
		// letters-only shape. Code that splits these strings on underscores should not assume the
		// last part is alphabetic.
		if (this.getEnumValue() == en_029.getEnumValue())
		{
			return "en_029";
		}
		if (this.getEnumValue() == en_HK.getEnumValue())
		{
			return "en_HK";
		}
		if (this.getEnumValue() == en_IN.getEnumValue())
		{
			return "en_IN";
		}
		if (this.getEnumValue() == en_ID.getEnumValue())
		{
			return "en_ID";
		}
		if (this.getEnumValue() == en_IE.getEnumValue())
		{
			return "en_IE";
		}
		if (this.getEnumValue() == en_JM.getEnumValue())
		{
			return "en_JM";
		}
		if (this.getEnumValue() == en_MY.getEnumValue())
		{
			return "en_MY";
		}
		if (this.getEnumValue() == en_NZ.getEnumValue())
		{
			return "en_NZ";
		}
		if (this.getEnumValue() == en_PH.getEnumValue())
		{
			return "en_PH";
		}
		if (this.getEnumValue() == en_SG.getEnumValue())
		{
			return "en_SG";
		}
		if (this.getEnumValue() == en_ZA.getEnumValue())
		{
			return "en_ZA";
		}
		if (this.getEnumValue() == en_TT.getEnumValue())
		{
			return "en_TT";
		}
		if (this.getEnumValue() == en_GB.getEnumValue())
		{
			return "en_GB";
		}
		// Worked case: valueOf(0x409) returns en_US, whose getEnumValue is 1033. This chain
		// reaches this test and returns "en_US", and valueOf("en_US") returns the same constant,
		// which closes the round trip.
		if (this.getEnumValue() == en_US.getEnumValue())
		{
			return "en_US";
		}
		if (this.getEnumValue() == en_ZW.getEnumValue())
		{
			return "en_ZW";
		}
		if (this.getEnumValue() == fo_FO.getEnumValue())
		{
			return "fo_FO";
		}
		if (this.getEnumValue() == fil_PH.getEnumValue())
		{
			return "fil_PH";
		}
		if (this.getEnumValue() == fi_FI.getEnumValue())
		{
			return "fi_FI";
		}
		if (this.getEnumValue() == fr_BE.getEnumValue())
		{
			return "fr_BE";
		}
		if (this.getEnumValue() == fr_CM.getEnumValue())
		{
			return "fr_CM";
		}
		if (this.getEnumValue() == fr_CA.getEnumValue())
		{
			return "fr_CA";
		}
		if (this.getEnumValue() == fr_CD.getEnumValue())
		{
			return "fr_CD";
		}
		if (this.getEnumValue() == fr_CI.getEnumValue())
		{
			return "fr_CI";
		}
		if (this.getEnumValue() == fr_FR.getEnumValue())
		{
			return "fr_FR";
		}
		if (this.getEnumValue() == fr_HT.getEnumValue())
		{
			return "fr_HT";
		}
		if (this.getEnumValue() == fr_LU.getEnumValue())
		{
			return "fr_LU";
		}
		if (this.getEnumValue() == fr_ML.getEnumValue())
		{
			return "fr_ML";
		}
		if (this.getEnumValue() == fr_MC.getEnumValue())
		{
			return "fr_MC";
		}
		if (this.getEnumValue() == fr_MA.getEnumValue())
		{
			return "fr_MA";
		}
		if (this.getEnumValue() == fr_RE.getEnumValue())
		{
			return "fr_RE";
		}
		if (this.getEnumValue() == fr_SN.getEnumValue())
		{
			return "fr_SN";
		}
		if (this.getEnumValue() == fr_CH.getEnumValue())
		{
			return "fr_CH";
		}
		// The name returned here keeps its mixed case exactly as spelled in the field, with a
		// lowercase second part, and valueOf(String) needs that same spelling.
		if (this.getEnumValue() == fr_fr_WINDIES.getEnumValue())
		{
			return "fr_fr_WINDIES";
		}
		if (this.getEnumValue() == fy_NL.getEnumValue())
		{
			return "fy_NL";
		}
		if (this.getEnumValue() == ff_NG.getEnumValue())
		{
			return "ff_NG";
		}
		if (this.getEnumValue() == gd_GB.getEnumValue())
		{
			return "gd_GB";
		}
		if (this.getEnumValue() == gl_ES.getEnumValue())
		{
			return "gl_ES";
		}
		if (this.getEnumValue() == ka_GE.getEnumValue())
		{
			return "ka_GE";
		}
		if (this.getEnumValue() == de_AT.getEnumValue())
		{
			return "de_AT";
		}
		// de_DE holds 0x407, 1031 in decimal. A Short or Integer of 1031 passed to valueOf(Object)
		// converts to this constant, so it also prints this name.
		if (this.getEnumValue() == de_DE.getEnumValue())
		{
			return "de_DE";
		}
		if (this.getEnumValue() == de_LI.getEnumValue())
		{
			return "de_LI";
		}
		if (this.getEnumValue() == de_LU.getEnumValue())
		{
			return "de_LU";
		}
		if (this.getEnumValue() == de_CH.getEnumValue())
		{
			return "de_CH";
		}
		if (this.getEnumValue() == el_GR.getEnumValue())
		{
			return "el_GR";
		}
		if (this.getEnumValue() == gn_PY.getEnumValue())
		{
			return "gn_PY";
		}
		if (this.getEnumValue() == gu_IN.getEnumValue())
		{
			return "gu_IN";
		}
		if (this.getEnumValue() == kl_GL.getEnumValue())
		{
			return "kl_GL";
		}
		if (this.getEnumValue() == ha_Latn_NG.getEnumValue())
		{
			return "ha_Latn_NG";
		}
		if (this.getEnumValue() == haw_US.getEnumValue())
		{
			return "haw_US";
		}
		if (this.getEnumValue() == he_IL.getEnumValue())
		{
			return "he_IL";
		}
		if (this.getEnumValue() == hi_IN.getEnumValue())
		{
			return "hi_IN";
		}
		if (this.getEnumValue() == hu_HU.getEnumValue())
		{
			return "hu_HU";
		}
		if (this.getEnumValue() == ibb_NG.getEnumValue())
		{
			return "ibb_NG";
		}
		if (this.getEnumValue() == is_IS.getEnumValue())
		{
			return "is_IS";
		}
		if (this.getEnumValue() == ig_NG.getEnumValue())
		{
			return "ig_NG";
		}
		if (this.getEnumValue() == id_ID.getEnumValue())
		{
			return "id_ID";
		}
		if (this.getEnumValue() == iu_Latn_CA.getEnumValue())
		{
			return "iu_Latn_CA";
		}
		if (this.getEnumValue() == iu_Cans_CA.getEnumValue())
		{
			return "iu_Cans_CA";
		}
		if (this.getEnumValue() == it_IT.getEnumValue())
		{
			return "it_IT";
		}
		if (this.getEnumValue() == it_CH.getEnumValue())
		{
			return "it_CH";
		}
		if (this.getEnumValue() == ga_IE.getEnumValue())
		{
			return "ga_IE";
		}
		if (this.getEnumValue() == xh_ZA.getEnumValue())
		{
			return "xh_ZA";
		}
		if (this.getEnumValue() == zu_ZA.getEnumValue())
		{
			return "zu_ZA";
		}
		if (this.getEnumValue() == kn_IN.getEnumValue())
		{
			return "kn_IN";
		}
		if (this.getEnumValue() == kr_NG.getEnumValue())
		{
			return "kr_NG";
		}
		// ks_Deva and ks_Arab share a language prefix and have no region part. They hold different
		// values, 0x860 (2144) and 0x460 (1120), so each prints its own name.
		if (this.getEnumValue() == ks_Deva.getEnumValue())
		{
			return "ks_Deva";
		}
		if (this.getEnumValue() == ks_Arab.getEnumValue())
		{
			return "ks_Arab";
		}
		if (this.getEnumValue() == kk_KZ.getEnumValue())
		{
			return "kk_KZ";
		}
		if (this.getEnumValue() == km_KH.getEnumValue())
		{
			return "km_KH";
		}
		if (this.getEnumValue() == kok_IN.getEnumValue())
		{
			return "kok_IN";
		}
		if (this.getEnumValue() == ko_KR.getEnumValue())
		{
			return "ko_KR";
		}
		if (this.getEnumValue() == ky_KG.getEnumValue())
		{
			return "ky_KG";
		}
		if (this.getEnumValue() == qut_GT.getEnumValue())
		{
			return "qut_GT";
		}
		if (this.getEnumValue() == rw_RW.getEnumValue())
		{
			return "rw_RW";
		}
		if (this.getEnumValue() == lo_LA.getEnumValue())
		{
			return "lo_LA";
		}
		if (this.getEnumValue() == la_Latn.getEnumValue())
		{
			return "la_Latn";
		}
		if (this.getEnumValue() == lv_LV.getEnumValue())
		{
			return "lv_LV";
		}
		if (this.getEnumValue() == lt_LT.getEnumValue())
		{
			return "lt_LT";
		}
		if (this.getEnumValue() == dsb_DE.getEnumValue())
		{
			return "dsb_DE";
		}
		if (this.getEnumValue() == lb_LU.getEnumValue())
		{
			return "lb_LU";
		}
		if (this.getEnumValue() == mk_MK.getEnumValue())
		{
			return "mk_MK";
		}
		if (this.getEnumValue() == ms_BN.getEnumValue())
		{
			return "ms_BN";
		}
		if (this.getEnumValue() == ms_MY.getEnumValue())
		{
			return "ms_MY";
		}
		if (this.getEnumValue() == ml_IN.getEnumValue())
		{
			return "ml_IN";
		}
		if (this.getEnumValue() == mt_MT.getEnumValue())
		{
			return "mt_MT";
		}
		if (this.getEnumValue() == mni_IN.getEnumValue())
		{
			return "mni_IN";
		}
		if (this.getEnumValue() == mi_NZ.getEnumValue())
		{
			return "mi_NZ";
		}
		if (this.getEnumValue() == mr_IN.getEnumValue())
		{
			return "mr_IN";
		}
		if (this.getEnumValue() == arn_CL.getEnumValue())
		{
			return "arn_CL";
		}
		if (this.getEnumValue() == mn_MN.getEnumValue())
		{
			return "mn_MN";
		}
		if (this.getEnumValue() == mn_Mong_CN.getEnumValue())
		{
			return "mn_Mong_CN";
		}
		if (this.getEnumValue() == ne_NP.getEnumValue())
		{
			return "ne_NP";
		}
		if (this.getEnumValue() == ne_IN.getEnumValue())
		{
			return "ne_IN";
		}
		if (this.getEnumValue() == nb_NO.getEnumValue())
		{
			return "nb_NO";
		}
		if (this.getEnumValue() == nn_NO.getEnumValue())
		{
			return "nn_NO";
		}
		if (this.getEnumValue() == oc_FR.getEnumValue())
		{
			return "oc_FR";
		}
		if (this.getEnumValue() == or_IN.getEnumValue())
		{
			return "or_IN";
		}
		if (this.getEnumValue() == om_Ethi_ET.getEnumValue())
		{
			return "om_Ethi_ET";
		}
		if (this.getEnumValue() == pap_AN.getEnumValue())
		{
			return "pap_AN";
		}
		if (this.getEnumValue() == ps_AF.getEnumValue())
		{
			return "ps_AF";
		}
		if (this.getEnumValue() == fa_IR.getEnumValue())
		{
			return "fa_IR";
		}
		if (this.getEnumValue() == pl_PL.getEnumValue())
		{
			return "pl_PL";
		}
		if (this.getEnumValue() == pt_BR.getEnumValue())
		{
			return "pt_BR";
		}
		if (this.getEnumValue() == pt_PT.getEnumValue())
		{
			return "pt_PT";
		}
		if (this.getEnumValue() == pa_IN.getEnumValue())
		{
			return "pa_IN";
		}
		if (this.getEnumValue() == pa_PK.getEnumValue())
		{
			return "pa_PK";
		}
		if (this.getEnumValue() == quz_BO.getEnumValue())
		{
			return "quz_BO";
		}
		if (this.getEnumValue() == guz_EC.getEnumValue())
		{
			return "guz_EC";
		}
		if (this.getEnumValue() == guz_PE.getEnumValue())
		{
			return "guz_PE";
		}
		if (this.getEnumValue() == ro_RO.getEnumValue())
		{
			return "ro_RO";
		}
		if (this.getEnumValue() == ro_MO.getEnumValue())
		{
			return "ro_MO";
		}
		if (this.getEnumValue() == rm_CH.getEnumValue())
		{
			return "rm_CH";
		}
		if (this.getEnumValue() == ru_RU.getEnumValue())
		{
			return "ru_RU";
		}
		if (this.getEnumValue() == ru_MO.getEnumValue())
		{
			return "ru_MO";
		}
		// smn_FI holds 0x243B, 9275 in decimal. A Long of 9275 converts to this constant through
		// valueOf(Object), since intValue leaves that value unchanged.
		if (this.getEnumValue() == smn_FI.getEnumValue())
		{
			return "smn_FI";
		}
		if (this.getEnumValue() == smj_NO.getEnumValue())
		{
			return "smj_NO";
		}
		if (this.getEnumValue() == smj_SE.getEnumValue())
		{
			return "smj_SE";
		}
		if (this.getEnumValue() == se_FI.getEnumValue())
		{
			return "se_FI";
		}
		if (this.getEnumValue() == se_NO.getEnumValue())
		{
			return "se_NO";
		}
		if (this.getEnumValue() == se_SE.getEnumValue())
		{
			return "se_SE";
		}
		if (this.getEnumValue() == sms_FI.getEnumValue())
		{
			return "sms_FI";
		}
		if (this.getEnumValue() == sma_NO.getEnumValue())
		{
			return "sma_NO";
		}
		if (this.getEnumValue() == sma_SE.getEnumValue())
		{
			return "sma_SE";
		}
		if (this.getEnumValue() == sa_IN.getEnumValue())
		{
			return "sa_IN";
		}
		// sr_Cyrl_BA (0x1C1A, 7194) and sr_Latn_BA (0x181A, 6170) are distinct constants, and each
		// value prints only its own name.
		if (this.getEnumValue() == sr_Cyrl_BA.getEnumValue())
		{
			return "sr_Cyrl_BA";
		}
		if (this.getEnumValue() == sr_Cyrl_CS.getEnumValue())
		{
			return "sr_Cyrl_CS";
		}
		if (this.getEnumValue() == sr_Latn_BA.getEnumValue())
		{
			return "sr_Latn_BA";
		}
		if (this.getEnumValue() == sr_Latn_CS.getEnumValue())
		{
			return "sr_Latn_CS";
		}
		if (this.getEnumValue() == nso_ZA.getEnumValue())
		{
			return "nso_ZA";
		}
		if (this.getEnumValue() == tn_ZA.getEnumValue())
		{
			return "tn_ZA";
		}
		if (this.getEnumValue() == sd_Arab_PK.getEnumValue())
		{
			return "sd_Arab_PK";
		}
		if (this.getEnumValue() == sd_Deva_IN.getEnumValue())
		{
			return "sd_Deva_IN";
		}
		if (this.getEnumValue() == si_LK.getEnumValue())
		{
			return "si_LK";
		}
		if (this.getEnumValue() == sk_SK.getEnumValue())
		{
			return "sk_SK";
		}
		if (this.getEnumValue() == sl_SI.getEnumValue())
		{
			return "sl_SI";
		}
		if (this.getEnumValue() == so_SO.getEnumValue())
		{
			return "so_SO";
		}
		if (this.getEnumValue() == es_AR.getEnumValue())
		{
			return "es_AR";
		}
		if (this.getEnumValue() == es_BO.getEnumValue())
		{
			return "es_BO";
		}
		if (this.getEnumValue() == es_CL.getEnumValue())
		{
			return "es_CL";
		}
		if (this.getEnumValue() == es_CO.getEnumValue())
		{
			return "es_CO";
		}
		if (this.getEnumValue() == es_CR.getEnumValue())
		{
			return "es_CR";
		}
		if (this.getEnumValue() == es_DO.getEnumValue())
		{
			return "es_DO";
		}
		if (this.getEnumValue() == es_EC.getEnumValue())
		{
			return "es_EC";
		}
		if (this.getEnumValue() == es_SV.getEnumValue())
		{
			return "es_SV";
		}
		if (this.getEnumValue() == es_GT.getEnumValue())
		{
			return "es_GT";
		}
		if (this.getEnumValue() == es_HN.getEnumValue())
		{
			return "es_HN";
		}
		if (this.getEnumValue() == es_MX.getEnumValue())
		{
			return "es_MX";
		}
		if (this.getEnumValue() == es_NI.getEnumValue())
		{
			return "es_NI";
		}
		if (this.getEnumValue() == es_PA.getEnumValue())
		{
			return "es_PA";
		}
		if (this.getEnumValue() == es_PY.getEnumValue())
		{
			return "es_PY";
		}
		if (this.getEnumValue() == es_PE.getEnumValue())
		{
			return "es_PE";
		}
		if (this.getEnumValue() == es_PR.getEnumValue())
		{
			return "es_PR";
		}
		if (this.getEnumValue() == es_ES.getEnumValue())
		{
			return "es_ES";
		}
		// es_ES (0xC0A, 3082) and es_ES_tradnl (0x40A, 1034) are separate constants with separate
		// values. The longer name is returned only for 1034.
		if (this.getEnumValue() == es_ES_tradnl.getEnumValue())
		{
			return "es_ES_tradnl";
		}
		// es_US holds 0x540A, 21514 in decimal. These tests run in declaration order, not numeric
		// order, so a numeric ordering of the constants comes only from compareTo.
		if (this.getEnumValue() == es_US.getEnumValue())
		{
			return "es_US";
		}
		if (this.getEnumValue() == es_UY.getEnumValue())
		{
			return "es_UY";
		}
		if (this.getEnumValue() == es_VE.getEnumValue())
		{
			return "es_VE";
		}
		if (this.getEnumValue() == st_ZA.getEnumValue())
		{
			return "st_ZA";
		}
		if (this.getEnumValue() == sw_KE.getEnumValue())
		{
			return "sw_KE";
		}
		if (this.getEnumValue() == sv_FI.getEnumValue())
		{
			return "sv_FI";
		}
		if (this.getEnumValue() == sv_SE.getEnumValue())
		{
			return "sv_SE";
		}
		if (this.getEnumValue() == syr_SY.getEnumValue())
		{
			return "syr_SY";
		}
		if (this.getEnumValue() == tg_Cyrl_TJ.getEnumValue())
		{
			return "tg_Cyrl_TJ";
		}
		if (this.getEnumValue() == tzm_Arab_MA.getEnumValue())
		{
			return "tzm_Arab_MA";
		}
		if (this.getEnumValue() == tzm_Latn_DZ.getEnumValue())
		{
			return "tzm_Latn_DZ";
		}
		if (this.getEnumValue() == ta_IN.getEnumValue())
		{
			return "ta_IN";
		}
		if (this.getEnumValue() == tt_RU.getEnumValue())
		{
			return "tt_RU";
		}
		if (this.getEnumValue() == te_IN.getEnumValue())
		{
			return "te_IN";
		}
		if (this.getEnumValue() == th_TH.getEnumValue())
		{
			return "th_TH";
		}
		if (this.getEnumValue() == bo_CN.getEnumValue())
		{
			return "bo_CN";
		}
		if (this.getEnumValue() == ti_ER.getEnumValue())
		{
			return "ti_ER";
		}
		if (this.getEnumValue() == ti_ET.getEnumValue())
		{
			return "ti_ET";
		}
		if (this.getEnumValue() == ts_ZA.getEnumValue())
		{
			return "ts_ZA";
		}
		if (this.getEnumValue() == tr_TR.getEnumValue())
		{
			return "tr_TR";
		}
		if (this.getEnumValue() == tk_TM.getEnumValue())
		{
			return "tk_TM";
		}
		if (this.getEnumValue() == ug_CN.getEnumValue())
		{
			return "ug_CN";
		}
		if (this.getEnumValue() == uk_UA.getEnumValue())
		{
			return "uk_UA";
		}
		if (this.getEnumValue() == hsb_DE.getEnumValue())
		{
			return "hsb_DE";
		}
		if (this.getEnumValue() == ur_PK.getEnumValue())
		{
			return "ur_PK";
		}
		if (this.getEnumValue() == uz_Cyrl_UZ.getEnumValue())
		{
			return "uz_Cyrl_UZ";
		}
		if (this.getEnumValue() == uz_Latn_UZ.getEnumValue())
		{
			return "uz_Latn_UZ";
		}
		if (this.getEnumValue() == ve_ZA.getEnumValue())
		{
			return "ve_ZA";
		}
		if (this.getEnumValue() == vi_VN.getEnumValue())
		{
			return "vi_VN";
		}
		if (this.getEnumValue() == cy_GB.getEnumValue())
		{
			return "cy_GB";
		}
		if (this.getEnumValue() == wo_SN.getEnumValue())
		{
			return "wo_SN";
		}
		if (this.getEnumValue() == sah_RU.getEnumValue())
		{
			return "sah_RU";
		}
		if (this.getEnumValue() == ii_CN.getEnumValue())
		{
			return "ii_CN";
		}
		if (this.getEnumValue() == yi_Hebr.getEnumValue())
		{
			return "yi_Hebr";
		}
		if (this.getEnumValue() == yo_NG.getEnumValue())
		{
			return "yo_NG";
		}
		// ja_JP (0x411, 1041) is the last constant tested. A value that gets past this check
		// matches no constant.
		if (this.getEnumValue() == ja_JP.getEnumValue())
		{
			return "ja_JP";
		}
        // Reached only for values that no constant holds: instances from the unmatched branch of
        // valueOf(int), including those that valueOf(Object) routes there, and instances from the
        // no-argument constructor. String.valueOf gives the signed decimal form, so 0x1234 prints
        // as "4660" and -1 as "-1". valueOf(String) throws for such a string, so a printed
        // undefined value cannot be turned back into an instance by name; parse the number and
        // call valueOf(int) instead.
        return String.valueOf(getEnumValue());
    }

    /** 
     * Gets the numeric values of all defined locale IDs.
     * @return  an array of the defined numeric values.
     */
    public static int[] getValues()
    {
        // Lists the raw numbers in declaration order, the same order as values(). A new array is
        // created per call, so callers may modify it freely. The literals are written out again
        // rather than read from the constants. When a constant is added or its value changed, this
        // list and the chain in valueOf(int) must be edited to match, or the index match with
        // values() and the int lookup will disagree with the constant.
        int[] values = new int[]{0x436, 0x41C, 0x45E, 0x484, 0x1401, 0x3C01, 0xC01, 0x801, 0x2C01, 0x3401, 0x3001, 0x1001, 0x1801, 0x2001, 0x4001, 0x401, 0x2801, 0x1C01, 0x3801, 0x2401, 0x42B, 0x44D, 0x82C, 0x42C, 0x46D, 0x42D, 0x423, 0x845, 0x445, 0x201A, 0x141A, 0x402, 0x47E, 0x455, 0x403, 0x45C, 0xC04, 0x1404, 0x804, 0x1004, 0x404, 0x483, 0x101A, 0x41A, 0x405, 0x406, 0x48C, 0x465, 0x813, 0x413, 0x466, 0x425, 0xC09, 0x2809, 0x1009, 0x2409, 0x3C09, 0x4009, 0x3809, 0x1809, 0x2009, 0x4409, 0x1409, 0x3409, 0x4809, 0x1C09, 0x2C09, 0x809, 0x409, 0x3009, 0x438, 0x464, 0x40B, 0x80C, 0x2C0C, 0xC0C, 0x240C, 0x300C, 0x40C, 0x3C0C, 0x140C, 0x340C, 0x180C, 0x380C, 0x200C, 0x280C, 0x100C, 0x1C0C, 0x462, 0x467, 0x43C, 0x456, 0x437, 0xC07, 0x407, 0x1407, 0x1007, 0x807, 0x408, 0x474, 0x447, 0x46F, 0x468, 0x475, 0x40D, 0x439, 0x40E, 0x469, 0x40F, 0x470, 0x421, 0x85D, 0x45D, 0x410, 0x810, 0x83C, 0x434, 0x435, 0x44B, 0x471, 0x860, 0x460, 0x43F, 0x453, 0x457, 0x412, 0x440, 0x486, 0x487, 0x454, 0x476, 0x426, 0x427, 0x82E, 0x46E, 0x42F, 0x83E, 0x43E, 0x44C, 0x43A, 0x458, 0x481, 0x44E, 0x47A, 0x450, 0x850, 0x461, 0x861, 0x414, 0x814, 0x482, 0x448, 0x472, 0x479, 0x463, 0x429, 0x415, 0x416, 0x816, 0x446, 0x846, 0x46B, 0x86B, 0xC6B, 0x418, 0x818, 0x417, 0x419, 0x819, 0x243B, 0x103B, 0x143B, 0xC3B, 0x43B, 0x83B, 0x203B, 0x183B, 0x1C3B, 0x44F, 0x1C1A, 0xC1A, 0x181A, 0x81A, 0x46C, 0x432, 0x859, 0x459, 0x45B, 0x41B, 0x424, 0x477, 0x2C0A, 0x400A, 0x340A, 0x240A, 0x140A, 0x1C0A, 0x300A, 0x440A, 0x100A, 0x480A, 0x80A, 0x4C0A, 0x180A, 0x3C0A, 0x280A, 0x500A, 0xC0A, 0x40A, 0x540A, 0x380A, 0x200A, 0x430, 0x441, 0x81D, 0x41D, 0x45A, 0x428, 0x45F, 0x85F, 0x449, 0x444, 0x44A, 0x41E, 0x451, 0x873, 0x473, 0x431, 0x41F, 0x442, 0x480, 0x422, 0x42E, 0x420, 0x843, 0x443, 0x433, 0x42A, 0x452, 0x488, 0x485, 0x478, 0x43D, 0x46A, 0x411};
        return values;
    }

    /** 
     * Gets the defined locale ID with the given name.
     * @param value  the locale name.
     * @return  the matching locale ID.
     * @throws IllegalArgumentException if the name is not defined.
     */
    public static LocaleIDs valueOf(String value)
    {
        // Matches the argument against each constant's name with String.equals, in declaration
        // order, so the match is exact and case-sensitive. "en_US" returns en_US, while "en_us",
        // "en-US" or " en_US" fail every test and reach the exception. A null argument fails at
        // this first call with a NullPointerException, because equals is invoked on the argument.
        // Unlike valueOf(int), this overload rejects unknown input instead of wrapping it.
        if (value.equals("af_ZA"))
        {
            return af_ZA;
        }
        if (value.equals("sq_AL"))
        {
            return sq_AL;
        }
        if (value.equals("am_ET"))
        {
            return am_ET;
        }
        if (value.equals("gsw_FR"))
        {
            return gsw_FR;
        }
        if (value.equals("ar_DZ"))
        {
            return ar_DZ;
        }
        if (value.equals("ar_BH"))
        {
            return ar_BH;
        }
        if (value.equals("ar_EG"))
        {
            return ar_EG;
        }
        if (value.equals("ar_IQ"))
        {
            return ar_IQ;
        }
        if (value.equals("ar_JO"))
        {
            return ar_JO;
        }
        if (value.equals("ar_KW"))
        {
            return ar_KW;
        }
        if (value.equals("ar_LB"))
        {
            return ar_LB;
        }
        if (value.equals("ar_LY"))
        {
            return ar_LY;
        }
        if (value.equals("ar_MA"))
        {
            return ar_MA;
        }
        if (value.equals("ar_OM"))
        {
            return ar_OM;
        }
        if (value.equals("ar_QA"))
        {
            return ar_QA;
        }
        if (value.equals("ar_SA"))
        {
            return ar_SA;
        }
        if (value.equals("ar_SY"))
        {
            return ar_SY;
        }
        if (value.equals("ar_TN"))
        {
            return ar_TN;
        }
        if (value.equals("ar_AE"))
        {
            return ar_AE;
        }
        if (value.equals("ar_YE"))
        {
            return ar_YE;
        }
        if (value.equals("hy_AM"))
        {
            return hy_AM;
        }
        if (value.equals("as_IN"))
        {
            return as_IN;
        }
        // Script-qualified names need all three parts. "az_AZ" matches neither az_Cyrl_AZ nor
        // az_Latn_AZ and ends in the exception.
        if (value.equals("az_Cyrl_AZ"))
        {
            return az_Cyrl_AZ;
        }
        if (value.equals("az_Latn_AZ"))
        {
            return az_Latn_AZ;
        }
        if (value.equals("ba_RU"))
        {
            return ba_RU;
        }
        if (value.equals("eu_ES"))
        {
            return eu_ES;
        }
        if (value.equals("be_BY"))
        {
            return be_BY;
        }
        if (value.equals("bn_BD"))
        {
            return bn_BD;
        }
        if (value.equals("bn_IN"))
        {
            return bn_IN;
        }
        if (value.equals("bs_Cyrl_BA"))
        {
            return bs_Cyrl_BA;
        }
        if (value.equals("bs_Latn_BA"))
        {
            return bs_Latn_BA;
        }
        if (value.equals("bg_BG"))
        {
            return bg_BG;
        }
        if (value.equals("br_FR"))
        {
            return br_FR;
        }
        if (value.equals("my_MM"))
        {
            return my_MM;
        }
        if (value.equals("ca_ES"))
        {
            return ca_ES;
        }
        if (value.equals("chr_US"))
        {
            return chr_US;
        }
        if (value.equals("zh_HK"))
        {
            return zh_HK;
        }
        if (value.equals("zh_MO"))
        {
            return zh_MO;
        }
        if (value.equals("zh_CN"))
        {
            return zh_CN;
        }
        if (value.equals("zh_SG"))
        {
            return zh_SG;
        }
        if (value.equals("zh_TW"))
        {
            return zh_TW;
        }
        if (value.equals("co_FR"))
        {
            return co_FR;
        }
        if (value.equals("hr_BA"))
        {
            return hr_BA;
        }
        if (value.equals("hr_HR"))
        {
            return hr_HR;
        }
        if (value.equals("cs_CZ"))
        {
            return cs_CZ;
        }
        if (value.equals("da_DK"))
        {
            return da_DK;
        }
        if (value.equals("prs_AF"))
        {
            return prs_AF;
        }
        if (value.equals("dv_MV"))
        {
            return dv_MV;
        }
        if (value.equals("nl_BE"))
        {
            return nl_BE;
        }
        if (value.equals("nl_NL"))
        {
            return nl_NL;
        }
        // A three-letter first part must be given in full: "bi_NG" matches nothing, while "bin_NG"
        // returns bin_NG.
        if (value.equals("bin_NG"))
        {
            return bin_NG;
        }
        if (value.equals("et_EE"))
        {
            return et_EE;
        }
        if (value.equals("en_AU"))
        {
            return en_AU;
        }
        if (value.equals("en_BZ"))
        {
            return en_BZ;
        }
        if (value.equals("en_CA"))
        {
            return en_CA;
        }
        // The region part here is the digits 029, so the string to pass is "en_029". Digits are
        // compared as characters like any others, so "en_29" fails.
        if (value.equals("en_029"))
        {
            return en_029;
        }
        if (value.equals("en_HK"))
        {
            return en_HK;
        }
        if (value.equals("en_IN"))
        {
            return en_IN;
        }
        if (value.equals("en_ID"))
        {
            return en_ID;
        }
        if (value.equals("en_IE"))
        {
            return en_IE;
        }
        if (value.equals("en_JM"))
        {
            return en_JM;
        }
        if (value.equals("en_MY"))
        {
            return en_MY;
        }
        if (value.equals("en_NZ"))
        {
            return en_NZ;
        }
        if (value.equals("en_PH"))
        {
            return en_PH;
        }
        if (value.equals("en_SG"))
        {
            return en_SG;
        }
        if (value.equals("en_ZA"))
        {
            return en_ZA;
        }
        if (value.equals("en_TT"))
        {
            return en_TT;
        }
        if (value.equals("en_GB"))
        {
            return en_GB;
        }
        // A typical lookup: "en_US" equals this literal, and the shared en_US constant, value
        // 0x409 (1033), comes back. valueOf(1033) returns the same object.
        if (value.equals("en_US"))
        {
            return en_US;
        }
        if (value.equals("en_ZW"))
        {
            return en_ZW;
        }
        if (value.equals("fo_FO"))
        {
            return fo_FO;
        }
        if (value.equals("fil_PH"))
        {
            return fil_PH;
        }
        if (value.equals("fi_FI"))
        {
            return fi_FI;
        }
        if (value.equals("fr_BE"))
        {
            return fr_BE;
        }
        if (value.equals("fr_CM"))
        {
            return fr_CM;
        }
        if (value.equals("fr_CA"))
        {
            return fr_CA;
        }
        if (value.equals("fr_CD"))
        {
            return fr_CD;
        }
        if (value.equals("fr_CI"))
        {
            return fr_CI;
        }
        if (value.equals("fr_FR"))
        {
            return fr_FR;
        }
        if (value.equals("fr_HT"))
        {
            return fr_HT;
        }
        if (value.equals("fr_LU"))
        {
            return fr_LU;
        }
        if (value.equals("fr_ML"))
        {
            return fr_ML;
        }
        if (value.equals("fr_MC"))
        {
            return fr_MC;
        }
        if (value.equals("fr_MA"))
        {
            return fr_MA;
        }
        if (value.equals("fr_RE"))
        {
            return fr_RE;
        }
        if (value.equals("fr_SN"))
        {
            return fr_SN;
        }
        if (value.equals("fr_CH"))
        {
            return fr_CH;
        }
        // Only the exact spelling "fr_fr_WINDIES" matches. "fr_FR_WINDIES" fails this test and
        // every other, and throws.
        if (value.equals("fr_fr_WINDIES"))
        {
            return fr_fr_WINDIES;
        }
        if (value.equals("fy_NL"))
        {
            return fy_NL;
        }
        if (value.equals("ff_NG"))
        {
            return ff_NG;
        }
        if (value.equals("gd_GB"))
        {
            return gd_GB;
        }
        if (value.equals("gl_ES"))
        {
            return gl_ES;
        }
        if (value.equals("ka_GE"))
        {
            return ka_GE;
        }
        if (value.equals("de_AT"))
        {
            return de_AT;
        }
        if (value.equals("de_DE"))
        {
            return de_DE;
        }
        if (value.equals("de_LI"))
        {
            return de_LI;
        }
        if (value.equals("de_LU"))
        {
            return de_LU;
        }
        if (value.equals("de_CH"))
        {
            return de_CH;
        }
        if (value.equals("el_GR"))
        {
            return el_GR;
        }
        if (value.equals("gn_PY"))
        {
            return gn_PY;
        }
        if (value.equals("gu_IN"))
        {
            return gu_IN;
        }
        if (value.equals("kl_GL"))
        {
            return kl_GL;
        }
        if (value.equals("ha_Latn_NG"))
        {
            return ha_Latn_NG;
        }
        if (value.equals("haw_US"))
        {
            return haw_US;
        }
        if (value.equals("he_IL"))
        {
            return he_IL;
        }
        if (value.equals("hi_IN"))
        {
            return hi_IN;
        }
        if (value.equals("hu_HU"))
        {
            return hu_HU;
        }
        if (value.equals("ibb_NG"))
        {
            return ibb_NG;
        }
        if (value.equals("is_IS"))
        {
            return is_IS;
        }
        if (value.equals("ig_NG"))
        {
            return ig_NG;
        }
        if (value.equals("id_ID"))
        {
            return id_ID;
        }
        if (value.equals("iu_Latn_CA"))
        {
            return iu_Latn_CA;
        }
        if (value.equals("iu_Cans_CA"))
        {
            return iu_Cans_CA;
        }
        if (value.equals("it_IT"))
        {
            return it_IT;
        }
        if (value.equals("it_CH"))
        {
            return it_CH;
        }
        if (value.equals("ga_IE"))
        {
            return ga_IE;
        }
        if (value.equals("xh_ZA"))
        {
            return xh_ZA;
        }
        if (value.equals("zu_ZA"))
        {
            return zu_ZA;
        }
        if (value.equals("kn_IN"))
        {
            return kn_IN;
        }
        if (value.equals("kr_NG"))
        {
            return kr_NG;
        }
        if (value.equals("ks_Deva"))
        {
            return ks_Deva;
        }
        if (value.equals("ks_Arab"))
        {
            return ks_Arab;
        }
        if (value.equals("kk_KZ"))
        {
            return kk_KZ;
        }
        if (value.equals("km_KH"))
        {
            return km_KH;
        }
        if (value.equals("kok_IN"))
        {
            return kok_IN;
        }
        if (value.equals("ko_KR"))
        {
            return ko_KR;
        }
        if (value.equals("ky_KG"))
        {
            return ky_KG;
        }
        if (value.equals("qut_GT"))
        {
            return qut_GT;
        }
        if (value.equals("rw_RW"))
        {
            return rw_RW;
        }
        if (value.equals("lo_LA"))
        {
            return lo_LA;
        }
        if (value.equals("la_Latn"))
        {
            return la_Latn;
        }
        if (value.equals("lv_LV"))
        {
            return lv_LV;
        }
        if (value.equals("lt_LT"))
        {
            return lt_LT;
        }
        if (value.equals("dsb_DE"))
        {
            return dsb_DE;
        }
        if (value.equals("lb_LU"))
        {
            return lb_LU;
        }
        if (value.equals("mk_MK"))
        {
            return mk_MK;
        }
        if (value.equals("ms_BN"))
        {
            return ms_BN;
        }
        if (value.equals("ms_MY"))
        {
            return ms_MY;
        }
        if (value.equals("ml_IN"))
        {
            return ml_IN;
        }
        if (value.equals("mt_MT"))
        {
            return mt_MT;
        }
        if (value.equals("mni_IN"))
        {
            return mni_IN;
        }
        if (value.equals("mi_NZ"))
        {
            return mi_NZ;
        }
        if (value.equals("mr_IN"))
        {
            return mr_IN;
        }
        if (value.equals("arn_CL"))
        {
            return arn_CL;
        }
        if (value.equals("mn_MN"))
        {
            return mn_MN;
        }
        if (value.equals("mn_Mong_CN"))
        {
            return mn_Mong_CN;
        }
        if (value.equals("ne_NP"))
        {
            return ne_NP;
        }
        if (value.equals("ne_IN"))
        {
            return ne_IN;
        }
        if (value.equals("nb_NO"))
        {
            return nb_NO;
        }
        if (value.equals("nn_NO"))
        {
            return nn_NO;
        }
        if (value.equals("oc_FR"))
        {
            return oc_FR;
        }
        if (value.equals("or_IN"))
        {
            return or_IN;
        }
        if (value.equals("om_Ethi_ET"))
        {
            return om_Ethi_ET;
        }
        if (value.equals("pap_AN"))
        {
            return pap_AN;
        }
        if (value.equals("ps_AF"))
        {
            return ps_AF;
        }
        if (value.equals("fa_IR"))
        {
            return fa_IR;
        }
        if (value.equals("pl_PL"))
        {
            return pl_PL;
        }
        if (value.equals("pt_BR"))
        {
            return pt_BR;
        }
        if (value.equals("pt_PT"))
        {
            return pt_PT;
        }
        if (value.equals("pa_IN"))
        {
            return pa_IN;
        }
        if (value.equals("pa_PK"))
        {
            return pa_PK;
        }
        // quz and guz differ by one character, and equals tells them apart. "guz_BO" matches
        // neither quz_BO nor the guz constants below, and throws.
        if (value.equals("quz_BO"))
        {
            return quz_BO;
        }
        if (value.equals("guz_EC"))
        {
            return guz_EC;
        }
        if (value.equals("guz_PE"))
        {
            return guz_PE;
        }
        if (value.equals("ro_RO"))
        {
            return ro_RO;
        }
        if (value.equals("ro_MO"))
        {
            return ro_MO;
        }
        if (value.equals("rm_CH"))
        {
            return rm_CH;
        }
        if (value.equals("ru_RU"))
        {
            return ru_RU;
        }
        if (value.equals("ru_MO"))
        {
            return ru_MO;
        }
        if (value.equals("smn_FI"))
        {
            return smn_FI;
        }
        if (value.equals("smj_NO"))
        {
            return smj_NO;
        }
        if (value.equals("smj_SE"))
        {
            return smj_SE;
        }
        if (value.equals("se_FI"))
        {
            return se_FI;
        }
        if (value.equals("se_NO"))
        {
            return se_NO;
        }
        if (value.equals("se_SE"))
        {
            return se_SE;
        }
        if (value.equals("sms_FI"))
        {
            return sms_FI;
        }
        if (value.equals("sma_NO"))
        {
            return sma_NO;
        }
        if (value.equals("sma_SE"))
        {
            return sma_SE;
        }
        if (value.equals("sa_IN"))
        {
            return sa_IN;
        }
        if (value.equals("sr_Cyrl_BA"))
        {
            return sr_Cyrl_BA;
        }
        if (value.equals("sr_Cyrl_CS"))
        {
            return sr_Cyrl_CS;
        }
        if (value.equals("sr_Latn_BA"))
        {
            return sr_Latn_BA;
        }
        if (value.equals("sr_Latn_CS"))
        {
            return sr_Latn_CS;
        }
        if (value.equals("nso_ZA"))
        {
            return nso_ZA;
        }
        if (value.equals("tn_ZA"))
        {
            return tn_ZA;
        }
        if (value.equals("sd_Arab_PK"))
        {
            return sd_Arab_PK;
        }
        if (value.equals("sd_Deva_IN"))
        {
            return sd_Deva_IN;
        }
        if (value.equals("si_LK"))
        {
            return si_LK;
        }
        if (value.equals("sk_SK"))
        {
            return sk_SK;
        }
        if (value.equals("sl_SI"))
        {
            return sl_SI;
        }
        if (value.equals("so_SO"))
        {
            return so_SO;
        }
        if (value.equals("es_AR"))
        {
            return es_AR;
        }
        if (value.equals("es_BO"))
        {
            return es_BO;
        }
        if (value.equals("es_CL"))
        {
            return es_CL;
        }
        if (value.equals("es_CO"))
        {
            return es_CO;
        }
        if (value.equals("es_CR"))
        {
            return es_CR;
        }
        if (value.equals("es_DO"))
        {
            return es_DO;
        }
        if (value.equals("es_EC"))
        {
            return es_EC;
        }
        if (value.equals("es_SV"))
        {
            return es_SV;
        }
        if (value.equals("es_GT"))
        {
            return es_GT;
        }
        if (value.equals("es_HN"))
        {
            return es_HN;
        }
        if (value.equals("es_MX"))
        {
            return es_MX;
        }
        if (value.equals("es_NI"))
        {
            return es_NI;
        }
        if (value.equals("es_PA"))
        {
            return es_PA;
        }
        if (value.equals("es_PY"))
        {
            return es_PY;
        }
        if (value.equals("es_PE"))
        {
            return es_PE;
        }
        if (value.equals("es_PR"))
        {
            return es_PR;
        }
        // equals compares whole strings, so "es_ES" returns es_ES here and never es_ES_tradnl, and
        // "es_ES_tradnl" passes this test by and matches below. The order of these two tests
        // therefore changes neither result.
        if (value.equals("es_ES"))
        {
            return es_ES;
        }
        if (value.equals("es_ES_tradnl"))
        {
            return es_ES_tradnl;
        }
        if (value.equals("es_US"))
        {
            return es_US;
        }
        if (value.equals("es_UY"))
        {
            return es_UY;
        }
        if (value.equals("es_VE"))
        {
            return es_VE;
        }
        if (value.equals("st_ZA"))
        {
            return st_ZA;
        }
        if (value.equals("sw_KE"))
        {
            return sw_KE;
        }
        if (value.equals("sv_FI"))
        {
            return sv_FI;
        }
        if (value.equals("sv_SE"))
        {
            return sv_SE;
        }
        if (value.equals("syr_SY"))
        {
            return syr_SY;
        }
        if (value.equals("tg_Cyrl_TJ"))
        {
            return tg_Cyrl_TJ;
        }
        if (value.equals("tzm_Arab_MA"))
        {
            return tzm_Arab_MA;
        }
        if (value.equals("tzm_Latn_DZ"))
        {
            return tzm_Latn_DZ;
        }
        if (value.equals("ta_IN"))
        {
            return ta_IN;
        }
        if (value.equals("tt_RU"))
        {
            return tt_RU;
        }
        if (value.equals("te_IN"))
        {
            return te_IN;
        }
        if (value.equals("th_TH"))
        {
            return th_TH;
        }
        if (value.equals("bo_CN"))
        {
            return bo_CN;
        }
        if (value.equals("ti_ER"))
        {
            return ti_ER;
        }
        if (value.equals("ti_ET"))
        {
            return ti_ET;
        }
        if (value.equals("ts_ZA"))
        {
            return ts_ZA;
        }
        if (value.equals("tr_TR"))
        {
            return tr_TR;
        }
        if (value.equals("tk_TM"))
        {
            return tk_TM;
        }
        if (value.equals("ug_CN"))
        {
            return ug_CN;
        }
        if (value.equals("uk_UA"))
        {
            return uk_UA;
        }
        if (value.equals("hsb_DE"))
        {
            return hsb_DE;
        }
        if (value.equals("ur_PK"))
        {
            return ur_PK;
        }
        if (value.equals("uz_Cyrl_UZ"))
        {
            return uz_Cyrl_UZ;
        }
        if (value.equals("uz_Latn_UZ"))
        {
            return uz_Latn_UZ;
        }
        if (value.equals("ve_ZA"))
        {
            return ve_ZA;
        }
        if (value.equals("vi_VN"))
        {
            return vi_VN;
        }
        if (value.equals("cy_GB"))
        {
            return cy_GB;
        }
        if (value.equals("wo_SN"))
        {
            return wo_SN;
        }
        if (value.equals("sah_RU"))
        {
            return sah_RU;
        }
        if (value.equals("ii_CN"))
        {
            return ii_CN;
        }
        if (value.equals("yi_Hebr"))
        {
            return yi_Hebr;
        }
        if (value.equals("yo_NG"))
        {
            return yo_NG;
        }
        // Last name tested. An input that fails here matches no constant.
        if (value.equals("ja_JP"))
        {
            return ja_JP;
        }
        // Any name not listed ends here, including the decimal strings that toString prints for
        // undefined values. Callers that may pass unknown names must catch
        // IllegalArgumentException or check first, for example against the toString of each
        // element of values().
        throw new IllegalArgumentException("Unknown LocaleIDs name.");
    }

    /** 
     * Gets the locale ID from a LocaleIDs instance, a boxed integer, or an object with a getEnumValue method.
     * @param value  the object to convert.
     * @return  the matching locale ID, or null if the value is null or cannot be converted.
     */
    public static LocaleIDs valueOf(Object value)
    {
        // Converts loosely typed input and returns null instead of throwing for null or
        // unsupported input. Java chooses overloads at compile time, so a String whose static type
        // is Object comes here, not to valueOf(String). String declares no getEnumValue method, so
        // the reflective branch fails and the result is null.
        if (value != null)
        {
            // Exact class tests, not instanceof, choose the branch. A LocaleIDs argument comes
            // back as the same reference. Integer and Short go to valueOf(int) with their value
            // unchanged, so (short)0x409 yields en_US. Long keeps only its low 32 bits through
            // intValue: 0x100000409L becomes 0x409 and also yields en_US. Byte is widened without
            // sign, so the byte -1 becomes 255, not -1, before lookup. A number that matches no
            // constant follows valueOf(int) and becomes a new instance.
            if (value.getClass() == LocaleIDs.class)
                return (LocaleIDs)value;
            else if (value.getClass() == Integer.class)
                return valueOf((int)((Integer)value));
            else if (value.getClass() == Short.class)
                return valueOf((int)((Short)value));
            else if (value.getClass() == Long.class)
                return valueOf(((Long)value).intValue());
            else if (value.getClass() == Byte.class)
                return valueOf((Byte.toUnsignedInt((byte)((Byte)value))));
            else
            {
                // Any other class is tried by reflection. An object whose own class declares a
                // no-argument getEnumValue is converted through the int that method returns. The
                // catch below absorbs every failure on this path.
                try{
                    // getDeclaredMethod finds only methods declared directly in the object's own
                    // class. A getEnumValue inherited from a superclass is not found, and the
                    // lookup throws NoSuchMethodException. The lookup also finds non-public
                    // methods, but invoking one that this class cannot access raises
                    // IllegalAccessException.
                    java.lang.reflect.Method getEnumValue=value.getClass().getDeclaredMethod("getEnumValue");
                    // invoke boxes an int return value into an Integer, which the cast accepts. A
                    // method returning another type, such as long or String, fails the cast with
                    // ClassCastException, and a null return makes the unboxing throw
                    // NullPointerException. The number then goes through valueOf(int), so an
                    // unmatched one becomes a new instance.
                    return valueOf((int)((Integer)getEnumValue.invoke(value)));}
                catch(Exception ex){
                    // Returns null for every exception on the reflective path. That includes
                    // exceptions thrown inside the invoked getEnumValue, which invoke wraps in
                    // InvocationTargetException. The cause is discarded, so a caller that sees
                    // null cannot tell a missing method from a failing one.
                    return null;
                }
            }
        }
        else
        {
            // A null argument gives null here, whereas valueOf(String) throws for null.
            return null;
        }
    }

    /** 
     * Compares by numeric value; an object that is not a LocaleIDs compares as equal.
     * @param obj  the object to compare with.
     * @return  a negative, zero or positive value.
     */
    public int compareTo(Object obj)
    {
        // Orders instances by their numbers alone, ignoring names and identity. Sorting the array
        // from values() with Arrays.sort therefore puts ar_SA (1025) before zh_TW (1028) before
        // en_US (1033), not in declaration order. The class implements the raw Comparable, so the
        // parameter is Object, and this type test takes the place of the check the compiler would
        // make for a Comparable of LocaleIDs.
        if (obj instanceof LocaleIDs)
        {
            // Equal numbers give 0 even for distinct objects, such as two instances that
            // valueOf(int) made for the same unmatched value.
            if (this.getEnumValue() == ((LocaleIDs)obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((LocaleIDs)obj).getEnumValue())
            {
                // Only -1, 0 and 1 are returned, never the difference of the two values: en_US
                // (1033) against en_GB (0x809, 2057) gives -1. Because the values are compared
                // rather than subtracted, extreme values from the unmatched path, such as
                // Integer.MIN_VALUE against 1, give -1 with no int overflow.
                return -1;
            }
            else
            {
                // For example, ja_JP (1041) against en_US (1033) gives 1.
                return 1;
            }
        }
        else
        {
            // Null and any object that is not a LocaleIDs land here. The exception is created,
            // thrown and caught at once, so its only effect is the stack trace printed by the next
            // line, and control always goes on to return 0.
            try{throw new Exception(" Object should not be null and it must be the same type as the enum ");}catch(Exception e){
            // printStackTrace writes to standard error, and nothing reaches the caller. A sort
            // over mixed objects therefore runs to the end and prints one trace for each such
            // comparison.
            e.printStackTrace();
            }
            // The foreign object is reported equal to this instance whatever this instance's
            // number is. Callers that must reject such input need to test the type themselves
            // before comparing.
            return 0;
        }
    }

}
