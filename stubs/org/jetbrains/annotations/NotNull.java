// Stand-in: a plain annotation type in place of the one the code's maker publishes; it carries no behaviour.
package org.jetbrains.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NotNull {
}
