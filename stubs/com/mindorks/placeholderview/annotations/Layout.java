// Stand-in for PlaceHolderView's @Layout annotation (com.mindorks.placeholderview, not served by the
// registry), written from this app's resolvers in lock/view: names the layout a resolver's card shows.
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
