package model;

/**
 * Fields start empty, not null. The quiz shows first and picks the audio file by third.
 */
public final class StringTriple
{
	public String first = "";
	public String second = "";
	public String third = "";
}
