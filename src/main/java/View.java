/// The drawing area and the eye that Point3D projects through.
public class View
{
  public int width, height; // the drawing area in pixels
  private double focalLength;
  private double distance; // of the eye from the origin

  public View(int width, int height, double focalLength, double distance)
  {
    this.width = width;
    this.height = height;
    this.focalLength = focalLength;
    this.distance = distance;
  }

  public double getFocalLength()
  {
    return (focalLength);
  }

  public double getDistance()
  {
    return (distance);
  }
}
