// Stand-in for paging's logger (PagingLogger.log) under the name n9.c_2.I, as SuspendLambdaCollector's merged page-event collector logs with it: writes to logcat through logging.LogWriter.
package n9

object c_2 {
    fun I(level: Int, message: String) {
        logging.LogWriter.log(level, message)
    }
}
