/* Stand-in for the Rong IM SDK's @MessageTag (not available here): names a message content type
 * (value, the object name used on the wire) and how it is kept (flag bits). */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not stored, not counted. */
    int NONE = 0;
    /** Bit 1: stored in the conversation. */
    int ISPERSISTED = 1;
    /** Bits 1 and 2: stored and counted as unread. */
    int ISCOUNTED = 3;

    String value();

    int flag() default ISCOUNTED;
}
