/*
 * Stand-in for the exalge2 library, which no registry serves. Only the members that
 * org.belvobex.exalge.util calls, written from those calls.
 */
package exalge2;

import java.util.Arrays;
import java.util.List;

/**
 * A base: a name key, a hat key and further keys.
 */
public final class ExBase
{
	private final String name;
	private final boolean hat;
	private final List<String> keys;

	/**
	 * The keys joined by '-', as in "cash", "cash-HAT" or "rice-NO_HAT-kg-2026".
	 */
	public ExBase(String hashKey)
	{
		this(hashKey.split("-"));
	}

	/**
	 * keys[0] is the name, keys[1] (where given) the hat key "HAT" or "NO_HAT", the rest further keys.
	 */
	public ExBase(String... keys)
	{
		if (keys[0] == null || keys[0].isEmpty())
		{
			throw new IllegalArgumentException("empty name key");
		}
		if (keys.length > 1 && !"HAT".equals(keys[1]) && !"NO_HAT".equals(keys[1]))
		{
			throw new IllegalArgumentException("bad hat key: " + keys[1]);
		}
		this.name = keys[0];
		this.hat = keys.length > 1 && "HAT".equals(keys[1]);
		this.keys = Arrays.asList(Arrays.copyOfRange(keys, Math.min(2, keys.length), keys.length));
	}

	private ExBase(String name, boolean hat, List<String> keys)
	{
		this.name = name;
		this.hat = hat;
		this.keys = keys;
	}

	/**
	 * The same base with its hat key turned over.
	 */
	ExBase flipHat()
	{
		return new ExBase(name, !hat, keys);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof ExBase))
		{
			return false;
		}
		final ExBase b = (ExBase) o;
		return name.equals(b.name) && hat == b.hat && keys.equals(b.keys);
	}

	@Override
	public int hashCode()
	{
		return (name.hashCode() * 31 + (hat ? 1 : 0)) * 31 + keys.hashCode();
	}
}
