/**
 * Wraps a version string that must pass isValid at construction, and matches another term only
 * when it is also a Version with an equal string.
 */
public class Version extends Matchable
{
  public Version (String value)
  {
    if (!isValid (value))
    {
      throw new IllegalArgumentException
        ("" + value + "");
    }

    this.value = value;
  }

  public String getValue ()
  {
    return (value);
  }

  @Override
  public int hashCode ()
  {
    return (value.hashCode ());
  }

  @Override
  public String toString ()
  {
    return (getValue ());
  }

  //  INSTANCE METHODS
  //

  @Override
  boolean matches (Term term)
  {
    if (!(term instanceof Version))
    {
      return (false);
    }

    return (value.equals (((Version) term).value));
  }

  //  STATIC METHODS
  //

  // a digit from 0 to 2, a dot, then groups of digits separated by single dots
  private static boolean isValid (String value)
  {
    if (value.length () < 3 || value.charAt (1) != '.')
    {
      return (false);
    }

    char first = value.charAt (0);

    if (first < '0' || first > '2')
    {
      return (false);
    }

    boolean hasNumber = false;

    // Scans from the end back to index 2; each dot must have digits after it before the next dot,
    // so "1.2.3" passes while "1..3" and "1.2." fail.
    for (int i = value.length () - 1; i >= 2; i--)
    {
      char c = value.charAt (i);

      if ((c >= '0') && (c <= '9'))
      {
        hasNumber = true;
      }
      else if (c == '.')
      {
        if (!hasNumber)
        {
          return (false);
        }

        hasNumber = false;
      }
      else
      {
        return (false);
      }
    }

    // True only when the group right after the first dot has digits.
    return (hasNumber);
  }

  //  INSTANCE VARIABLES
  //

  String value;
}
