package share

/** On a fragment: its view model is its activity's, shared with the activity's other fragments. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ShareViewModel(val needShareViewModel: Boolean = true)
