/*
 * Holds a URL and name plus two string flags that start at "0".
 */
package model;

public final class WeiboEntry
{
	public String url = "";
	public String name = "";
	public String isHome = "0";
	public String isHide = "0";
	public WeiboEntry(String url, String name)
	{
		this.url = url;
		this.name = name;
	}
}
