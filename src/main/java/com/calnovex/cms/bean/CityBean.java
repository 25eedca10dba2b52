/*
 * Holds the city configuration as a serializable tree. It is a list of cities, each with a name
 * and its bottom channels, and each channel has a name, a cid and a URL. The fields have getters
 * only, with no setters.
 */
package com.calnovex.cms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The city configuration: each city with its own bottom tabs.
 */
public class CityBean implements Serializable {
    private List<CitysBean> citys;

    public List<CitysBean> getCitys() {
        return citys;
    }

    public static class CitysBean implements Serializable {
        private String name;
        private List<BottomChannelsBean> bottomChannels;

        public String getName() {
            return name;
        }

        public List<BottomChannelsBean> getBottomChannels() {
            return bottomChannels;
        }

        public static class BottomChannelsBean implements Serializable {
            private String name;
            private int cid;
            private String url;

            public String getName() {
                return name;
            }

            public int getCid() {
                return cid;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
