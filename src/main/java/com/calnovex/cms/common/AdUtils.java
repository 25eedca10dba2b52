package com.calnovex.cms.common;

/**
 * The picture-size suffix for an ad scale code, from UrlConstants' image types.
 */
public class AdUtils {
    private static final AdUtils instance = new AdUtils();

    public static AdUtils getInstance() {
        return instance;
    }

    /** Scale 3 is a 3:1 picture, 5 a 16:9 one, anything else the plain big picture. */
    public String getAdSizeScale(int scale) {
        switch (scale) {
            case 3:
                return UrlConstants.URL_IMGE_TYPE_BIG31;
            case 5:
                return UrlConstants.URL_IMGE_TYPE_BIG169;
            default:
                return UrlConstants.URL_IMGE_TYPE_BIG;
        }
    }
}
