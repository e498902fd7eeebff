/*
 * Checks parsing and round trips of two schedule expressions. One is a space-separated cron
 * string. The other is a "%"-separated simple form: a start time in milliseconds, "?" for no end,
 * a repetition count and a fourth value.
 */
package net.calnovan.batch;

import static org.junit.jupiter.api.Assertions.*;

import net.calnovan.SicasException;

import org.junit.jupiter.api.Test;

class TemporizacionTest
{
	@Test
	void cron() throws Exception
	{
		TemporizacionCron c = new TemporizacionCron("0 30 10 ? JAN MON 2020");
		assertEquals("JAN", c.getMes());
		assertEquals("MON", c.getDiasemana());
		// getExprTemp adds a trailing space, and parsing its output gives the same text back. An
		// expression with only three fields throws SicasException.
		assertEquals("0 30 10 ? JAN MON 2020 ", new TemporizacionCron(c.getExprTemp()).getExprTemp());
		assertEquals("Cron", c.getTipoTemp());
		assertThrows(SicasException.class, () -> new TemporizacionCron("0 30 10"));
	}

	@Test
	void simple() throws Exception
	{
		TemporizacionSimple s = new TemporizacionSimple("1000%?%5%60000");
		assertEquals(1000L, s.getFechaInicio().getTime());
		assertNull(s.getFechaFin());
		assertEquals(5, s.getRepeticiones());
		// The simple form ends with a trailing "%". A start changed by setFechaInicio shows up
		// when the expression is rebuilt.
		assertEquals("1000%?%5%60000%", new TemporizacionSimple(s.getExprTemp()).getExprTemp());
		assertEquals("Simple", s.getTipoTemp());
		s.setFechaInicio(new java.sql.Timestamp(2000L));
		assertEquals(2000L, new TemporizacionSimple(s.getExprTemp()).getFechaInicio().getTime());
	}
}
