package db

/**
 * The import screen's tabs: the first holds all the device's media of the type, the others the
 * same media grouped by folder name.
 */
data class ImportMediaDates(val tabs: List<ImportTab>)
