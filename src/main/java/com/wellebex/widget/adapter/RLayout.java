/*
 * Kept at runtime so RAdapter can read it by reflection from a holder class. When both members are
 * set, value is used and layoutName is ignored.
 */
package com.wellebex.widget.adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The layout (by resource name) an RViewHolder class is inflated from; value and layoutName are
 * the same thing, either may be given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RLayout {
    String value() default "";

    String layoutName() default "";
}
