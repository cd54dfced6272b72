/*
 * Annotation carrying a single flag, runInMainThread, which defaults to true.
 */
package com.king.common.task;

public @interface CallbackThreadMode {

    boolean runInMainThread() default true;
}
