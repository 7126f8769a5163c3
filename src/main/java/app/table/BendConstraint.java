/*
 * A point constraint that snaps a dragged bend point using the owning Painter's snapping. The
 * search radius is the painter's snap radius divided by the view zoom. The snap targets come from
 * the bend info for the offset between the point and the bend's initial coordinates.
 */
package app.table;

import java.awt.geom.Point2D;

import app.geom.Shape;

class BendConstraint extends PointConstraint {
	
	private final Shape initialCoordinates;
	private final BendInfo bendInfo;
	private final Painter owner;

	BendConstraint(Painter owner, double weight, Drawable drawable, Shape initialCoordinates, BendInfo bendInfo) {
		super(weight, drawable);
		this.owner = owner;
		this.initialCoordinates = initialCoordinates;
		this.bendInfo = bendInfo;
	}

	/**
	 * The offset dx, dy from the initial coordinates selects the snap targets. If snapping moves
	 * the point, the snapped position is written back and 3 is returned; otherwise the point is
	 * untouched and 0 is returned. At zoom 2, a snap radius of 10 searches 5 world units.
	 */
	public byte constrainPoint(Shape startPoint, Point2D.Double newPosition, byte pointType) {
	    double dx = newPosition.x - initialCoordinates.x;
	    double dy = newPosition.y - initialCoordinates.y;
		Shape snapped = Painter.snapPoint(owner, newPosition.x, newPosition.y, Painter.getSnapRadius(owner) / owner.view.getZoom(), owner.snapGrid,
			bendInfo.snapTargets(dx, dy));
		byte result;
		if(newPosition.x != snapped.x || newPosition.y != snapped.y) {
			result = 3;
			newPosition.x = snapped.x;
			newPosition.y = snapped.y;
		}
		else
			result = 0;
		return result;
	}

	/**
	 * A position is allowed only when snapping it yields an equal point, meaning it already lies
	 * where snapping would place it.
	 */
	public boolean isPointAllowed(Shape startPoint, Shape newPosition, byte pointType) {
	    double dx = newPosition.x - initialCoordinates.x;
	    double dy = newPosition.y - initialCoordinates.y;
		return Painter.snapPoint(owner, newPosition.x, newPosition.y, Painter.getSnapRadius(owner) / owner.view.getZoom(), owner.snapGrid,
			bendInfo.snapTargets(dx, dy)).equals(newPosition);
	}

}
