/*
 * An unchecked exception that holds any Throwable as its cause, so a checked exception can be
 * thrown where only unchecked ones may be. Instances come only from wrap.
 */
package studio.dorvatra.reminisce.util;

public class CheckedExceptionWrapper extends RuntimeException {
    public static CheckedExceptionWrapper wrap(Throwable throwable) {
        return new CheckedExceptionWrapper(throwable);
    }

    private CheckedExceptionWrapper(Throwable throwable) {
        super(throwable);
    }
}
