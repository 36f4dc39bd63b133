/*
 * Resolves the configuration for the current market from a static map shared by every caller,
 * which the constructor sets and getMarketConfiguration reads, falling back to a default
 * configuration when no map, market or entry is available.
 */
package com.bralenor.ecommerce.market;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MarketConfigurationFactory {
    private static Map<Market, IMarketConfiguration> marketPropertyMap;

    private final static Logger LOG = LoggerFactory.getLogger(MarketConfigurationFactory.class);

    /**
     * Each construction replaces the static map for all callers, including earlier instances.
     */
    public MarketConfigurationFactory(Map<Market, IMarketConfiguration> marketPropertyMap) {
        MarketConfigurationFactory.marketPropertyMap = marketPropertyMap;
    }

    private static Market getMarket() {
        try {
            return Market.getInstance();
        } catch (Exception exception) {
            // Any exception from Market.getInstance is logged and treated as UNITED_STATES rather
            // than thrown.
            LOG.warn("getMarket", exception);
            return Market.UNITED_STATES;
        }
    }

    /**
     * Returns the configuration of the current market, or a default configuration if none is registered.
     *
     * @return the market configuration
     */
    public static IMarketConfiguration getMarketConfiguration() {
        if (marketPropertyMap == null) {
            marketPropertyMap = new HashMap<Market, IMarketConfiguration>();
            LOG.debug("No market configuration map set, using defaults");
        }

        IMarketConfiguration messageConfiguration = marketPropertyMap.get(getMarket());
        // A missing entry yields a new MarketConfiguration on each call, so setter changes on it
        // are not kept.
        return (messageConfiguration == null) ? new MarketConfiguration() : messageConfiguration;
    }
}
