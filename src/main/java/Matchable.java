public abstract class Matchable extends Term
{
  abstract boolean matches (Term term);

  // equal to any Term that this one matches
  @Override
  public boolean equals (Object other)
  {
    return ((other instanceof Term) && matches ((Term) other));
  }
}
