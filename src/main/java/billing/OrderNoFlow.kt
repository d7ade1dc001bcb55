/*
 * Turns a stream of preference snapshots into a stream of order numbers. Each snapshot yields
 * exactly one string: the agreement number if it is non-blank, else the trade number, else an
 * empty string.
 */
package billing

import androidx.datastore.preferences.core.Preferences

import app.datastore.queryAgreementNo
import app.datastore.queryTradedNo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class OrderNoFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Collection is cold, so each collect call starts its own upstream collection through a
        // new mapper.
        upstream.collect(OrderNoFlowMapper(collector))
    }

    private class OrderNoFlowMapper(private val collector: FlowCollector<String>) :
        FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // 优先查询 agreementNo 查询，没有用 tradeNo 进行查询
            val curOrderNo = value[queryAgreementNo].takeIf { !it.isNullOrBlank() }
                ?: value[queryTradedNo].orEmpty()
            collector.emit(curOrderNo)
        }

    }
}
