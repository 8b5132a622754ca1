/*
 * Empty interface that extends BaseMarker without adding any methods.
 */
package markers;

import base.BaseMarker;

public interface ExtendedMarker extends BaseMarker {
}
