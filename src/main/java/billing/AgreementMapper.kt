/*
 * Sends each Preferences snapshot on as the value stored under confirmAgreementNo, or null when
 * that key is absent.
 */
package billing

import androidx.datastore.preferences.core.Preferences
import app.datastore.confirmAgreementNo
import kotlinx.coroutines.flow.FlowCollector

class AgreementMapper(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[confirmAgreementNo])
    }
}
