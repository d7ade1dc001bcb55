/*
 * Turns a Preferences flow into a flow of the confirmed agreement number by passing each snapshot
 * through AgreementMapper.
 */
package billing

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AgreementFlow(private val source: Flow<Preferences>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(AgreementMapper(collector))
    }
}
