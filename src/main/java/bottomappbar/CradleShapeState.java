/*
 * Cloneable ShapeTreatment holding four public floats: cradle margin, radius and two offsets.
 */
package bottomappbar;

import shape.ShapeTreatment;

public final class CradleShapeState extends ShapeTreatment implements Cloneable {
    public float cradleMargin;
    public float horizontalOffset;
    public float cradleRadius;
    public float verticalOffset;
}
