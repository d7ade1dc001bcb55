package app.model

/**
 * EventBus event: the buy-user state was settled (StatisticInitializer.uploadBuyUser receives it).
 */
class BuyEventMode
