/*
 * An immutable value carrying one entrance string, with data-class equality and copy.
 */
package app.datastore

data class MainPageSelect(val entrance: String) {
}
