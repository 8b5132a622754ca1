package activity.compat

class FragmentActionRunnable(
    val owner: BaseActivity,
    val argc: Int
) : Runnable {

    override fun run() {
        when (argc) {
            0 -> owner.invalidateOptionsMenu()
            else -> try {
                BaseActivity.execPendingTransactions(owner)
            } catch (throwable: Throwable) {
                when (throwable) {
                    is IllegalStateException -> if (throwable.message == "Can not perform this action after onSaveInstanceState") return
                    is NullPointerException -> if (throwable.message == "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") return
                    else -> throw throwable
                }
                throw throwable
            }
        }
    }
}
