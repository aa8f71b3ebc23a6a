package share

/**
 * The share result listener under its other name (the same members as ShareListener).
 */
interface ShareCallback : ShareListener
