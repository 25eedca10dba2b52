package com.calnovex.cms.standin;

import com.google.gson.JsonElement;

import java.io.IOException;

/**
 * The stand-in's global configuration endpoint (part of StandInServer): getGlobalConfig?code=city
 * answers the city configuration of data/city.json, each city with its bottom channels (name,
 * cid, url). Other codes are not known.
 */
public class CityData {
    final JsonElement city;

    CityData(StandInServer s) throws IOException {
        city = s.readJson("city.json");
        s.handlers.put("getGlobalConfig", r -> "city".equals(r.param("code", ""))
                ? city : new StandInServer.Status(404, "no such config: " + r.param("code", "")));
    }
}
