// Stand-in: holds the one annotation type that ItemStore names, in place of the one the code's maker publishes.
package com.intellij.openapi.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class NlsContexts {
    @Retention(RetentionPolicy.CLASS)
    public @interface DetailedDescription {
    }
}
