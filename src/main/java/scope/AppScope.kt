package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The application-wide coroutine scope; it lives as long as the process. */
class AppScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default)
