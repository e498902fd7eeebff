/*
 * Checks Fecha: parsing from several text forms, output as display text and SQL, date arithmetic,
 * comparisons, differences between dates, week bounds, working days and leap years. It also checks
 * that text reads back unchanged when the JVM default time zone is UTC.
 */
package net.zenremex.clases.fecha;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class FechaTest
{
	@Test
	void parseaLosFormatosAceptados() throws Exception
	{
		// Accepted forms are "dd-MM-yyyy HH:mm", "dd-MM-yyyy" and "ddMMyyyy", which set midnight,
		// one with seconds, and a 13-digit form. In "2020075103045", day 075 of leap year 2020 is
		// 31 + 29 + 15 = 15 March, followed by 10:30:45.
		assertEquals("15-03-2020 10:30", new Fecha("15-03-2020 10:30").fechaAString());
		assertEquals("15-03-2020 00:00", new Fecha("15-03-2020").fechaAString());
		assertEquals("15-03-2020 00:00", new Fecha("15032020").fechaAString());
		assertEquals("15-03-2020 10:30:45", new Fecha("15-03-2020 10:30:45").fechaSegundosAString());
		assertEquals("15-03-2020 10:30:45", new Fecha("2020075103045").fechaSegundosAString());
		// Impossible dates like 31 February and a one-digit month both fail with the message
		// "F0001".
		assertEquals("F0001", assertThrows(FechaException.class, () -> new Fecha("31-02-2020")).getMessage());
		assertEquals("F0001", assertThrows(FechaException.class, () -> new Fecha("15-3-2020")).getMessage());
		// Blank text gives an empty Fecha whose fecha2Long is 0.
		assertTrue(new Fecha("   ").esNulo());
		assertEquals(0, new Fecha("   ").fecha2Long());
		assertEquals("15-06-1901 00:00", new Fecha("15-06-1901").fechaAString());
	}

	@Test
	void leeYEscribeEnEuropeMadridAunqueLaJvmEsteEnUtc() throws Exception
	{
		// The default zone is set to UTC before each Fecha is built, so the text must come back
		// unchanged and equal dates must still compare as 0.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		assertEquals("15-03-2020 10:30", new Fecha("15-03-2020 10:30").toString());
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		assertEquals(0, new Fecha("15-03-2020 10:30").comparaFechas(new Fecha("15-03-2020 10:30")));
	}

	@Test
	void salidasDeTextoYSql() throws Exception
	{
		Fecha f = new Fecha("15-03-2020 10:30");
		assertEquals("15-03-2020", f.getFechaCorta());
		assertEquals("10:30", f.getSoloHora());
		assertEquals("2020075103000", f.fechaAStringCom());
		// fecha2Query keeps the time, fechaFin2Query sets 23:59 of the same day, and
		// fechaCorta2Query keeps only the day.
		assertEquals("to_date('15-03-2020 10:30','dd-MM-yyyy HH24:MI')", f.fecha2Query());
		assertEquals("to_date('15-03-2020 23:59','dd-MM-yyyy HH24:MI')", f.fechaFin2Query());
		assertEquals("to_date('15-03-2020','dd-MM-yyyy')", f.fechaCorta2Query());
		assertEquals("15-03-2020 10:30", f.fechaAString());
		// toFormatoIdioma takes its language from the system property "sicas.idioma.omision"; with
		// "es" the long date comes out in upper-case Spanish.
		System.setProperty("sicas.idioma.omision", "es");
		assertEquals("15 DE MARZO DE 2020", f.toFormatoIdioma(false, true));
	}

	@Test
	void aritmetica() throws Exception
	{
		Fecha f = new Fecha("28-02-2020 10:30");
		// Adding 2 days to 28-02-2020 crosses the leap day into 01-03. sumaMeses(1) then turns
		// 01-03-2020 into 31-03-2020, 30 days later.
		f.sumaDias(2);
		assertEquals("01-03-2020 10:30", f.fechaAString());
		f.sumaMeses(1);
		assertEquals("31-03-2020 10:30", f.fechaAString());
		f.sumaAgnos(1);
		f.ponerHoraMinuto(23, 59);
		assertEquals("31-03-2021 23:59", f.fechaAString());
	}

	@Test
	void comparacionesEIntervalos() throws Exception
	{
		Fecha a = new Fecha("15-03-2020 10:30");
		Fecha b = new Fecha("15-03-2020 18:00");
		// comparaFechas returns -1, 0 or 1. With false the time is ignored, so two times on the
		// same day give 0.
		assertEquals(-1, a.comparaFechas(b));
		assertEquals(1, b.comparaFechas(a));
		assertEquals(0, a.comparaFechas(b, false));
		assertEquals(-1, b.comparaFechas(new Fecha("16-03-2020 00:00"), false));

		Fecha ini = new Fecha("14-03-2020");
		Fecha fin = new Fecha("15-03-2020");
		// isEnIntervalo counts the whole end day: 18:00 on the 15th lies inside 14 to 15 even
		// though fin is midnight. A start after the end throws FechaException. fechaEnIntervalo
		// compares exact instants: 18:00 is after fin at 00:00, while a at 10:30 is before b.
		assertTrue(b.isEnIntervalo(ini, fin));
		assertFalse(new Fecha("16-03-2020").isEnIntervalo(ini, fin));
		assertThrows(FechaException.class, () -> a.isEnIntervalo(fin, ini));
		assertFalse(b.fechaEnIntervalo(ini, fin));
		assertTrue(a.fechaEnIntervalo(ini, b));
	}

	@Test
	void diferencias() throws Exception
	{
		// 2020 is a leap year, so the difference is 366. Argument order does not matter:
		// 02-01-2022 back to 01-01-2020 gives 366 + 365 + 1 = 732.
		assertEquals(366, new Fecha("01-01-2020").diferenciaDias(new Fecha("01-01-2021")));
		assertEquals(366 + 365 + 1, new Fecha("02-01-2022").diferenciaDias(new Fecha("01-01-2020")));
		// 10 days give 1 whole week. In diferenciaMeses, 44 days give 1 and 45 days give 2.
		assertEquals(1, new Fecha("01-03-2020").diferenciaSemanas(new Fecha("11-03-2020")));
		assertEquals(2, new Fecha("01-03-2020").diferenciaMeses(new Fecha("15-04-2020")));
		assertEquals(1, new Fecha("01-03-2020").diferenciaMeses(new Fecha("14-04-2020")));
		// The difference in minutes crosses midnight: 23:50 to 00:10 of the next day is 20.
		assertEquals(20, new Fecha("15-03-2020 23:50").diferenciaMinutos(new Fecha("16-03-2020 00:10")));
	}

	@Test
	void semanaLaborablesYBisiestos() throws Exception
	{
		// For Thursday 19-03-2020 getSemana returns Monday 16 at 00:00:00 and Saturday 21 at
		// 23:59:59. For Sunday 15-03-2020 it returns null.
		List semana = new Fecha("19-03-2020 10:30").getSemana();
		assertEquals("16-03-2020 00:00:00", ((Fecha) semana.get(0)).fechaSegundosAString());
		assertEquals("21-03-2020 23:59:59", ((Fecha) semana.get(1)).fechaSegundosAString());
		assertNull(new Fecha("15-03-2020").getSemana());

		// Thursday is a working day; Saturday and Sunday are not.
		assertTrue(new Fecha("19-03-2020").esLaborable());
		assertFalse(new Fecha("21-03-2020").esLaborable());
		assertFalse(new Fecha("22-03-2020").esLaborable());

		Fecha f = new Fecha();
		// 1900 is divisible by 100 but not by 400, so it is not a leap year; 2000 is divisible by
		// 400, so it is.
		assertFalse(f.esBisiesto(1900));
		assertTrue(f.esBisiesto(2000));
	}
}
