/*
 * Wraps a Java annotation as a C0_2 whose containing file is always E0_2.a.
 */
package annotations

import java.lang.annotation.Annotation
import re.C0_2
import re.E0_2

class AnnotationSource(
    val annotation: Annotation
) : C0_2 {
    override fun getContainingFile(): E0_2 = E0_2.a
}
