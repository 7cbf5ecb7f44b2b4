/* Stand-in for ButterKnife 7's @Bind field annotation, which two files still use beside 8.8.1; the
 * hand-kept X_ViewBinding classes do the binding, so it only has to be there. */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
