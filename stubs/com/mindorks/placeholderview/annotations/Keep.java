// Stand-in for PlaceHolderView's @Keep annotation (com.mindorks.placeholderview, not served by the
// registry), written from this app's generated binders in lock/view: marks a binder that is only
// reached by reflection.
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Keep {
}
