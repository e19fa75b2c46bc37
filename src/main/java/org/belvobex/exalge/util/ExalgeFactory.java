/*
 * Builds exalge2 ExBase and Exalge values from strings and numbers. It also keeps one static list,
 * shared by every caller, that gathers base and value pairs. Each add overload parses its number
 * as a BigDecimal, builds an ExBase from its keys and hands both to addElement, which appends
 * them. toExalge then turns the whole list into one Exalge and empties it, so callers must make
 * all their add calls before a single toExalge call. newExBaseByLiteral parses text shaped like
 * "^<a, b>" into an ExBase.
 */
package org.belvobex.exalge.util;

import exalge2.ExBase;
import exalge2.Exalge;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Exalge &#x30AA;&#x30D6;&#x30B8;&#x30A7;&#x30AF;&#x30C8;&#x4F5C;&#x6210;&#x30EF;&#x30FC;&#x30AF; &#x30AF;&#x30E9;&#x30B9;&#x3002;<br />
 * add(...)&#x3067;&#x8981;&#x7D20;&#x3092;&#x84C4;&#x7A4D;&#x3057;&#x3001;toExalge()&#x3067;Exalge&#x3092;&#x751F;&#x6210;&#x3059;&#x308B;&#x3002;
 */
public final class ExalgeFactory // NO_UCD (unused code)
{
	/**
	 * Entries alternate: an ExBase at each even index and its BigDecimal at the next odd index, in
	 * the order addElement appends them.
	 */
	private static ArrayList<Object> aryParams = new ArrayList<Object>();
	
	/**
	 * All members are static, so the class is never instantiated.
	 */
	private ExalgeFactory()
	{
	}
	
	/**
	 * &#x30CF;&#x30C3;&#x30B7;&#x30E5;&#x30AD;&#x30FC;&#x6587;&#x5B57;&#x5217;&#x304B;&#x3089;ExBase&#x3092;<br />
	 * &#x4F5C;&#x6210;&#x3059;&#x308B;&#x3002;&#x4F5C;&#x6210;&#x3067;&#x304D;&#x306A;&#x3044;&#x5834;&#x5408;&#x306F;null&#x3002;
	 */
	public static ExBase newExBaseByOneKeyString(String hashKey)
	{
		// Any Throwable thrown while constructing the ExBase is turned into a null return.
		try
		{
		  return new ExBase(hashKey);
		}
		catch (Throwable t)
		{
			// any failure yields null
			return null;
		}
	}

	/**
	 * String literal&#x8A0D;&#x6587;&#x304B;&#x3089;ExBase&#x3092;<br />
	 * &#x4F5C;&#x6210;&#x3059;&#x308B;&#x3002;&#x4F5C;&#x6210;&#x3067;&#x304D;&#x306A;&#x3044;&#x5834;&#x5408;&#x306F;null&#x3002;
	 */
	public static ExBase newExBaseByLiteral(String literal)
	{
		// <Key> &#x306B;ExBase&#x8A0D;&#x6587;&#x3092;&#x8A31;&#x5BB9;
		boolean brHAT = false;
		{
			// A null literal throws NullPointerException here, because the only try block is the
			// one around the final construction.
			final int size = literal.length();
			boolean brFound = false;
			int nIndex = -1;
			int i;
			for (i = 0; i < size; i++)
			{
				final char c = literal.charAt(i);
				if (c == '<')
				{
					brFound = true;
					// nIndex records where the '<' is and i moves one past it, so the body loop
					// below starts on the first key character.
					nIndex = i++;
					break;
				}
				else if (c == '^')
				{
					if (!brHAT)
					{
						brHAT = true;
					}
					else
					{ // already seen
					    // Only one '^' is allowed before '<'.
					    return null;
					}
				}
				else if (!Character.isWhitespace(c))
				{
					// Before '<', any character other than whitespace or a single '^' rejects the
					// literal.
					return null;
				}
			}
			if (!brFound)
			{
				return null;
			}
			
			brFound = false;
			// The scan goes backwards and stops after the '<', so it finds the last '>'. A literal
			// with '<' but no '>' after it returns null.
			for (int j = size - 1; j > nIndex; j--)
			{
				final char c = literal.charAt(j);
				if (c == '>')
				{
					brFound = true;
					nIndex = j;
					break;
				}
				// '>' must be the last non-whitespace character; for example "<a>x" returns null.
				if (!Character.isWhitespace(c))
				{
					return null;
				}
			}
			if (!brFound)
			{
				return null;
			}
			final ArrayList<String> ary = new ArrayList<String>();
			StringBuilder sb = new StringBuilder();
			// brComma records that the last character was a comma, so a trailing comma still adds
			// a final empty key: "<a,>" gives ["a", ""].
			boolean brComma = false;
			// i is the position right after '<'
			for (; i < nIndex; i++)
			{
				final char c = literal.charAt(i);
				if (c == ',')
				{
					ary.add(sb.toString());
					sb.setLength(0);
					brComma = true;
					continue;
				}
				
				brComma = false;
				sb.append(c);
			}
			if (brComma || sb.length() > 0)
			{
				ary.add(sb.toString());
			}
			
			final int asize = ary.size();
			// An empty body "<>" leaves the list empty and returns null.
			if (asize == 0)
			{
				return null;
			}
			
			int nAttr = 0;
			// The extra slot holds the hat flag placed after the first key, so "^<a, b, c>"
			// becomes ["a", "HAT", "b", "c"].
			final String[] attr = new String[ary.size() + 1];
			final Iterator<String> it = ary.iterator();
			attr[nAttr++] = it.next().trim();
			// the hat flag follows the first key
			attr[nAttr++] = brHAT ? "HAT" : "NO_HAT";
			while (it.hasNext())
			{
				attr[nAttr++] = it.next().trim();
			}
			// Prints the input and the parsed array to standard error on every call.
			System.err.println("@@@Debug@@@ ExalgeFactory#newExBaseByLiteral([" + literal + "]\n  -> " + Arrays.toString(attr));
			try
			{
			  return new ExBase(attr);
			}
			catch (Throwable t)
			{
				// any failure yields null
				return null;
			}
		}
	}
	
	/**
	 * Exalge&#x306E;&#x30AA;&#x30D6;&#x30B8;&#x30A7;&#x30AF;&#x30C8;&#x3092;&#x4F5C;&#x6210;&#x3059;&#x308B;&#x3002;
	 */
	public static Exalge newExalge()
	{
		return new Exalge();
	}

	/**
	 * Exalge&#x306E;&#x30AA;&#x30D6;&#x30B8;&#x30A7;&#x30AF;&#x30C8;&#x3092;&#x4F5C;&#x6210;&#x3059;&#x308B;&#x3002;
	 *
	 * @see #newExalge()
	 */
	public static Exalge newExalge(String db, String exbase)
	{

		// new BigDecimal(db) throws NumberFormatException on text it cannot parse, and that
		// exception reaches the caller.
		return new Exalge(new ExBase(exbase), new BigDecimal(db));
	}

	/**
	 * Exalge&#x306E;&#x30AA;&#x30D6;&#x30B8;&#x30A7;&#x30AF;&#x30C8;&#x3092;&#x4F5C;&#x6210;&#x3059;&#x308B;&#x3002;
	 *
	 * @see #newExalge()
	 */
	public static Exalge newExalge(double db, String exbase)
	{

		// new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
		// 0.1000000000000000055511151231257827..., while the String overload keeps "0.1" exactly.
		return new Exalge(new ExBase(exbase), new BigDecimal(db));
	}
	
	public static boolean isEmpty()
	{
		return aryParams.isEmpty();
	}
	 
	public static int size()
	{
		// Counts list entries rather than add calls: three add calls give 6.
		return aryParams.size();
	}
    
	public static void clear()
	{
		aryParams.clear();
	}
	
	/**
	 * Exalge-&#x30AA;&#x30D6;&#x30B8;&#x30A7;&#x30AF;&#x30C8;&#x751F;&#x6210;<br />
	 * &#x84C4;&#x7A4D;&#x3057;&#x305F;&#x8981;&#x7D20;&#x304B;&#x3089;Exalge&#x3092;&#x751F;&#x6210;&#x3057;&#x3001;&#x8981;&#x7D20;&#x3092;&#x30AF;&#x30EA;&#x30A2;&#x3059;&#x308B;&#x3002;
	 */
	public static Exalge toExalge()
	{
		Exalge e;
		
		// With nothing added, the no-argument constructor is used instead of an empty array.
		if (aryParams.isEmpty())
		{
			e = new Exalge();
		}
		else
		{
			final Object[] params = aryParams.toArray(new Object[aryParams.size()]);
			e = new Exalge(params);
		}
		// The list is emptied only after construction succeeds. If the Exalge constructor throws,
		// the gathered entries stay in the list.
		aryParams.clear();
		return e;
	}
	
	/**
	 * Exalge&#x30AA;&#x30D6;&#x30B8;&#x30A7;&#x30AF;&#x30C8;&#x3092;&#x4F5C;&#x6210;&#x3059;&#x308B;&#x70BA;&#x306E;&#x30D5;&#x30A1;&#x30AF;&#x30C8;&#x30E1;&#x30BD;&#x30C3;&#x30C9;&#xFF1A;<br />
	 * Bases &#x3092;1&#x500B;&#x6307;&#x5B9A;&#x3059;&#x308B;&#x5834;&#x5408;&#x3002;
	 *
	 * @param ns &#x6587;&#x5B57;&#x5217;&#x8A18;&#x6CD5;&#x6570;&#x5024;&#x3002;
	 *              &#x5C0F;&#x6570;&#x8868;&#x73FE;&#x3001;&#x6307;&#x6570;&#x8868;&#x73FE;&#x306F;BigDecimal&#x82F1;&#x5B57;&#x6587;&#x5B57;&#x5217;&#x30EA;&#x30C6;&#x30E9;&#x30EB;&#x5F62;&#x5F0F;&#x306E;&#x307F;&#x8A31;&#x5BB9;
	 * @param ebs ExBase&#x306E;&#x30AD;&#x30FC;
	 */
	public static void add(String ns, String ebs) {
	
		System.err.println("@@@Debug@@@ ExalgeFactory#addElement([" + ns + "], [" + ebs + "])");
		// The BigDecimal is parsed before the ExBase is built. If either step throws, nothing is
		// appended, so the list still holds complete pairs.
		addElement(new BigDecimal(ns), new ExBase(ebs));
	}
	
	/**
	 * Exalge&#x30AA;&#x30D6;&#x30B8;&#x30A7;&#x30AF;&#x30C8;&#x3092;&#x4F5C;&#x6210;&#x3059;&#x308B;&#x70BA;&#x306E;&#x30D5;&#x30A1;&#x30AF;&#x30C8;&#x30E1;&#x30BD;&#x30C3;&#x30C9;&#xFF1A;<br />
	 * Bases &#x3092;2&#x500B;&#x6307;&#x5B9A;&#x3059;&#x308B;&#x5834;&#x5408;&#x3002;
	 *
	 * @param ns &#x6587;&#x5B57;&#x5217;&#x8A18;&#x6CD5;&#x6570;&#x5024;&#x3002;
	 *              &#x5C0F;&#x6570;&#x8868;&#x73FE;&#x3001;&#x6307;&#x6570;&#x8868;&#x73FE;&#x306F;BigDecimal&#x82F1;&#x5B57;&#x6587;&#x5B57;&#x5217;&#x30EA;&#x30C6;&#x30E9;&#x30EB;&#x5F62;&#x5F0F;&#x306E;&#x307F;&#x8A31;&#x5BB9;
	 * @param ebs1 ExBase&#x306E;&#x30AD;&#x30FC;
	 * @param ebs2 ExBase&#x306E;&#x30AD;&#x30FC;
	 */
	public static void add(String ns, String ebs1, String ebs2) {
	
		System.err.println("@@@Debug@@@ ExalgeFactory#addElement([" + ns + "], [" + ebs1 + "], [" + ebs2 + "])");
		// Same as the one-key add, but both keys go to one ExBase.
		addElement(new BigDecimal(ns), new ExBase(ebs1, ebs2));
	}
	
	/**
	 * Exalge&#x30AA;&#x30D6;&#x30B8;&#x30A7;&#x30AF;&#x30C8;&#x3092;&#x4F5C;&#x6210;&#x3059;&#x308B;&#x70BA;&#x306E;&#x30D5;&#x30A1;&#x30AF;&#x30C8;&#x30E1;&#x30BD;&#x30C3;&#x30C9;&#xFF1A;<br />
	 * Bases &#x3092;3&#x500B;&#x6307;&#x5B9A;&#x3059;&#x308B;&#x5834;&#x5408;&#x3002;
	 *
	 * @param ns &#x6587;&#x5B57;&#x5217;&#x8A18;&#x6CD5;&#x6570;&#x5024;&#x3002;
	 *              &#x5C0F;&#x6570;&#x8868;&#x73FE;&#x3001;&#x6307;&#x6570;&#x8868;&#x73FE;&#x306F;BigDecimal&#x82F1;&#x5B57;&#x6587;&#x5B57;&#x5217;&#x30EA;&#x30C6;&#x30E9;&#x30EB;&#x5F62;&#x5F0F;&#x306E;&#x307F;&#x8A31;&#x5BB9;
	 * @param ebs1 ExBase&#x306E;&#x30AD;&#x30FC;
	 * @param ebs2 ExBase&#x306E;&#x30AD;&#x30FC;
	 * @param ebs3 ExBase&#x306E;&#x30AD;&#x30FC;
	 */
	public static void add(String ns, String ebs1, String ebs2, String ebs3) {
	
		System.err.println("@@@Debug@@@ ExalgeFactory#addElement([" + ns + "], [" + ebs1 + "], [" + ebs2 + "], [" + ebs3 + "])");
		addElement(new BigDecimal(ns), new ExBase(ebs1, ebs2, ebs3));
	}
	
	public static void add(String ns, String ebs1, String ebs2, String ebs3, String ebs4) {
	
		System.err.println("@@@Debug@@@ ExalgeFactory#addElement([" + ns + "], [" + ebs1 + "], [" + ebs2 + "], [" + ebs3+ "], [" + ebs4+ "])");
		addElement(new BigDecimal(ns), new ExBase(ebs1, ebs2, ebs3, ebs4));
	}
	
	public static void add(String ns, String ebs1, String ebs2, String ebs3, String ebs4, String ebs5) {
	
		System.err.println("@@@Debug@@@ ExalgeFactory#addElement([" + ns + "], [" + ebs1 + "], [" + ebs2 + "], [" + ebs3+ "], [" + ebs4+ "], [" + ebs5+ "])");
		addElement(new BigDecimal(ns), new ExBase(ebs1, ebs2, ebs3, ebs4, ebs5));
	}
	
	/**
	 * The base goes in before the value, and this is the order that toExalge passes to
	 * Exalge(Object[]).
	 */
	protected static void addElement(BigDecimal d, ExBase e) {
		
		aryParams.add(e);
		aryParams.add(d);
	}
}
