package org.belvobex.exalge.util;

import exalge2.ExBase;
import exalge2.Exalge;

import java.math.BigDecimal;

/**
 * Exalge&#x6F14;&#x7B97;&#x7528;&#x30E6;&#x30FC;&#x30C6;&#x30A3;&#x30EA;&#x30C6;&#x30A3; &#x30AF;&#x30E9;&#x30B9;&#x3002;
 */
public final class ExalgeMath // NO_UCD (unused code)
{
	private ExalgeMath()
	{
	}
	
	/**
	 * Exalge&#x52A0;&#x7B97;&#x3002;
	 *
	 * @param exalge1 &#x52A0;&#x7B97;&#x30AA;&#x30DA;&#x30E9;&#x30F3;&#x30C9;(1)
	 * @param db &#x6570;&#x5024;(&#x6587;&#x5B57;&#x5217;&#x8A18;&#x6CD5;)
	 * @param exbase Exalge&#x57FA;&#x6E96;
	 */
	public static Exalge plus(Exalge exalge1, String db, String exbase)
	{
		// The string is parsed exactly, so "0.1" stays 0.1, unlike the double overload below. A
		// malformed number throws NumberFormatException.
		return exalge1.plus(new ExBase(exbase), new BigDecimal(db));

	}

	/**
	 * Exalge&#x52A0;&#x7B97;&#x3002;
	 *
	 * @param e1 &#x52A0;&#x7B97;&#x30AA;&#x30DA;&#x30E9;&#x30F3;&#x30C9;(1)
	 * @param db &#x6570;&#x5024;
	 * @param exbase Exalge&#x57FA;&#x6E96;
	 */
	public static Exalge plus(Exalge e1, double db, String exbase)
	{
		// The double is converted exactly, so 0.1 adds
		// 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1. NaN or
		// infinity throws NumberFormatException.
		return e1.plus(new ExBase(exbase), new BigDecimal(db));
	}
	
	/**
	 * Exalge&#x52A0;&#x7B97;&#x3002;
	 *
	 * @param e1 &#x52A0;&#x7B97;&#x30AA;&#x30DA;&#x30E9;&#x30F3;&#x30C9;(1)
	 * @param e2 &#x52A0;&#x7B97;&#x30AA;&#x30DA;&#x30E9;&#x30F3;&#x30C9;(2)
	 */
	public static Exalge plus(Exalge e1, Exalge e2)
	{
		
		return e1.plus(e2);
	}
	
	/**
	 * Exalge&#x4E57;&#x7B97;&#x3002;
	 *
	 *<br />
	 * <p>
	 * Exalge m = ExalgeMath.multiple(e, "5");<br />
	 * <p>
	 *
	 * @param e &#x4E57;&#x7B97;&#x30AA;&#x30DA;&#x30E9;&#x30F3;&#x30C9;
	 * @param db &#x6570;&#x5024;
	 */
	public static Exalge multiple(Exalge e, String db)
	{
		return e.multiple(new BigDecimal(db));
	}
	
	/**
	 * Exalge&#x4E57;&#x7B97;&#x3002;
	 *
	 *<br />
	 * <p>
	 * Exalge m = ExalgeMath.multiple(e, 5);<br />
	 * <p>
	 *
	 * @param e &#x4E57;&#x7B97;&#x30AA;&#x30DA;&#x30E9;&#x30F3;&#x30C9;
	 * @param db &#x6570;&#x5024;
	 */
	public static Exalge multiple(Exalge e, double db)
	{
		// Same exact conversion as the double plus: multiplying by 0.1 uses its binary value, not
		// 0.1.
		return e.multiple(new BigDecimal(db));
	}

	/**
	 * Exalge&#x9664;&#x7B97;&#x3002;
	 *
	 *<br />
	 * <p>
	 * Exalge d = ExalgeMath.divide(e, "2"); <br />
	 * <p>
	 *
	 * @param e &#x9664;&#x7B97;&#x30AA;&#x30DA;&#x30E9;&#x30F3;&#x30C9;
	 * @param db &#x6570;&#x5024;
	 */
	public static Exalge divide(Exalge e, String db)
	{
		return e.divide(new BigDecimal(db));
	}
	
	/**
	 * Exalge&#x9664;&#x7B97;&#x3002;
	 *
	 *<br />
	 * <p>
	 * Exalge d = ExalgeMath.divide(e, 2); <br />
	 * <p>
	 *
	 * @param e &#x9664;&#x7B97;&#x30AA;&#x30DA;&#x30E9;&#x30F3;&#x30C9;
	 * @param db &#x6570;&#x5024;
	 */
	public static Exalge divide(Exalge e, double db)
	{
		// Dividing by 0.1 here uses its binary value, so results can differ from divide(e, "0.1").
		return e.divide(new BigDecimal(db));
	}
	
	/**
	 * Exalge&#x6210;&#x5206;&#x306E;&#x6570;&#x5024;&#x30B2;&#x30C3;&#x30BF;&#x30FC;&#x3002;
	 *
	 * @param e Exalge
	 * @param exbase Exalge&#x57FA;&#x6E96;
	 */
	public static double getValue(Exalge e, String exbase)
	{
		// Narrowing to double can lose digits, and a value beyond the double range becomes
		// Infinity.
		return e.get(new ExBase(exbase)).doubleValue();
	}
	
	/**
	 * Exalge&#x306E;Norm&#x6570;&#x5024;&#x3092;&#x53D6;&#x5F97;&#x3059;&#x308B;&#x3002;
	 *
	 * @param e Exalge
	 */
	public static double norm(Exalge e)
	{
		// Same narrowing: digits beyond double precision are lost.
		return e.norm().doubleValue();
	}

	/**
	 * Exalge&#x30AA;&#x30D6;&#x30B8;&#x30A7;&#x30AF;&#x30C8;&#x306E;HAT&#x6F14;&#x7B97;&#x3002;
	 *
	 * @param e Exalge
	 */
	public static Exalge hat(Exalge e)
	{
		return e.hat();
	}
	
	/**
	 * Exalge&#x30AA;&#x30D6;&#x30B8;&#x30A7;&#x30AF;&#x30C8;&#x306E;BAR&#x6F14;&#x7B97;&#x3002;
	 *
	 * @param e Exalge
	 */
	public static Exalge bar(Exalge e)
	{
		return e.bar();
	}
	
	/**
	 * Exalge&#x30AA;&#x30D6;&#x30B8;&#x30A7;&#x30AF;&#x30C8;&#x306E;&#x6307;&#x5B9A;&#x6210;&#x5206;&#x62BD;&#x51FA;&#x3002;
	 *
	 * @param e Exalge
	 * @param exbase Exalge&#x57FA;&#x6E96;
	 */
	public static Exalge projection(Exalge e, String exbase)
	{
		return e.projection(new ExBase(exbase));
	}
	
	/**
	 * Exalge&#x30AA;&#x30D6;&#x30B8;&#x30A7;&#x30AF;&#x30C8;&#x306E;&#x30B3;&#x30D4;&#x30FC;&#x3002;
	 *
	 * @param e Exalge
	 */
	public static Exalge copyExalge(Exalge e)
	{
		return e.copy();
	}
	
}
