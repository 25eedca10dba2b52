/*
 * Receives the score-mall address; CreditPresenterIml passes null when fetching it fails.
 */
package com.calnovex.cms.jifenMall;

public interface CreditView {
    void getHomeMallUrl(String homeMallUrl);
}
