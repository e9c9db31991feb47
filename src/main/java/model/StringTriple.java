/*
 * Holds three strings that default to empty; the second constructor stores an int as the third.
 */
package model;

public final class StringTriple
{
	public String first = "";
	public String second = "";
	public String third = "";

	public StringTriple()
	{
	}

	public StringTriple(String first, String second, int third)
	{
		this.first = first;
		this.second = second;
		this.third = String.valueOf(third);
	}
}
