/*
 * One Runnable class that does two unrelated jobs, chosen by `kind`, which each constructor fixes.
 * Kind 0 passes a Boolean to ContextHolder.applyFlag with true as the second argument. Kind 1
 * calls c on the k_2 value with the f0_2 target. value and target are stored as Object and cast
 * back in run according to kind.
 */
package analytics.internal;

public final class LifecycleRunnable implements Runnable {
    public final int kind;
    public final Object value;
    public final Object target;

    public LifecycleRunnable(androidx.lifecycle.k_2 source, androidx.lifecycle.f0_2 observer) {
        this.kind = 1;
        this.value = source;
        this.target = observer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ContextHolder contextHolder = (ContextHolder) this.target;
                Object obj = this.value;
                contextHolder.applyFlag((Boolean) obj, true);
                return;
            // Any kind other than 0 lands here. The casts hold only because the k_2/f0_2
            // constructor is the one that sets kind 1.
            default:
                ((androidx.lifecycle.k_2) this.value).c((androidx.lifecycle.f0_2) this.target);
                return;
        }
    }

    public LifecycleRunnable(ContextHolder contextHolder, Boolean bool) {
        this.kind = 0;
        this.value = bool;
        this.target = contextHolder;
    }
}
