/*
 * Turns formula text such as VR(...), VA(...), BS(...) or a B-family call like BRU(...) into an
 * object model. transformarFuncion picks a branch by the text's prefix and strips the wrapper. It
 * cuts the body on ';' and then on single uppercase letters, and fills VR, ValorAsignar or
 * ParametroBusqueda objects by position; traducirParametros does the same for comma-separated
 * C(...) search terms. Each result is a FuncionGenerica whose tipo names the variant and whose
 * parameter list holds the parsed pieces. No solver is attached here, so registrarSolucionador
 * must be called on the result before obtenerSolucion, which dereferences the solver.
 */
package com.bellavel.storm.parser.funciones;

import java.util.ArrayList;

public class FuncionConverter {

	/**
	 * Returns null when no prefix matches, or when a B-family body has a ';'-separated part count
	 * other than one, two or three. A null argument throws NullPointerException at the first
	 * startsWith.
	 */
	public Funcion transformarFuncion(String funcion) {

		if (funcion.startsWith("VR(")) { // VR(M0I99T0R99C200G0U11A0N0F1)
			
			// Both replace calls act on every occurrence in the text, so
			// VR(M0I99T0R99C200G0U11A0N0F1) becomes M0I99T0R99C200G0U11A0N0F1 after trimming.
			String cleanStr = funcion.replace("VR(", "").replace(")", "").trim();

			// la cadena inicia con letra, por lo que el elemento 0 queda vacío
			String[] numbers = cleanStr.split("[A-Z]");
			
			// Fields are taken by position, not by letter. For M0I99T0R99C200G0U11A0N0F1 the array
			// is "", 0, 99, 0, 99, 200, 0, 11, 0, 0, 1, so moneda gets 0, formulario (the value
			// after C) gets 200 and periodicidad gets 1. split drops trailing empty strings, so a
			// body ending in a letter or holding fewer than ten values makes numbers[10] throw
			// ArrayIndexOutOfBoundsException.
			VR vr = new VR();
			vr.setMoneda(numbers[1]);
			vr.setTipoInformacion(numbers[2]);
			vr.setTipoInforme(numbers[3]);
			vr.setTipoFtoPuc(numbers[4]);
			vr.setFormulario(numbers[5]);
			vr.setColumna(numbers[6]);
			vr.setBloque(numbers[7]);
			vr.setRenglon(numbers[8]);
			vr.setN(numbers[9]);
			vr.setPeriodicidad(numbers[10]);

			// The filled VR is the only parameter, wrapped so that every branch returns the same
			// FuncionGenerica shape with tipo "VR".
			FuncionGenerica f = new FuncionGenerica(SolucionadorRepository.VR);
			ArrayList params = new ArrayList();
			params.add(vr);			
			f.setListaParams(params);
			
			return f;
			
		} else if (funcion.startsWith("VA(")) {
			
			String cleanStr = funcion.replace("VA(", "").replace(")", "").trim();
			
			// Same positional parsing as the VR branch: ten letter-prefixed values fill the same
			// VR fields.
			String[] numbers = cleanStr.split("[A-Z]");
						
			VR vr = new VR();
			vr.setMoneda(numbers[1]);
			vr.setTipoInformacion(numbers[2]);
			vr.setTipoInforme(numbers[3]);
			vr.setTipoFtoPuc(numbers[4]);
			vr.setFormulario(numbers[5]);
			vr.setColumna(numbers[6]);
			vr.setBloque(numbers[7]);
			vr.setRenglon(numbers[8]);
			vr.setN(numbers[9]);
			vr.setPeriodicidad(numbers[10]);

			// Only the tipo differs from the VR branch: it is the literal "VA", while the
			// parameter is still a VR instance.
			FuncionGenerica f = new FuncionGenerica("VA");
			ArrayList params = new ArrayList();
			params.add(vr);			
			f.setListaParams(params);
			
			return f;
		
		} else if (funcion.startsWith("BS(")) {
			
			// substring(3, length - 1) drops the three characters of "BS(" and the last character,
			// which is expected to be the closing ')'.
			String delim = funcion.substring(3, funcion.length() - 1);

			// A BS body needs three ';'-separated parts in the order search terms, Clm(...),
			// VA(...). Fewer parts make components[2] throw ArrayIndexOutOfBoundsException, and
			// extra parts are ignored.
			String[] components = delim.split(";");
			
			String parametros = components[0];
			ArrayList cS =  traducirParametros(parametros);			
			String clm = components[1];
			// Clm(7) becomes "7"; the column stays a String in the parameter list.
			clm = clm.replace("Clm(", "").replace(")", "").trim();
			String va = components[2];
			va = va.replace("VA(", "").replace(")", "");
			// For VA(I1F2B3C4R5) the split gives "", 1, 2, 3, 4, 5, assigned below as informe,
			// formulario, bloque, columna and renglon, which is the same order
			// ValorAsignar.toString writes them.
			String[] nums = va.split("[A-Z]");
			
			ValorAsignar vaObj = new ValorAsignar();
			vaObj.setInforme(nums[1]);
			vaObj.setFormulario(nums[2]);
			vaObj.setBloque(nums[3]);
			vaObj.setColumna(nums[4]);
			vaObj.setRenglon(nums[5]);
			
			// Parameter order is fixed: index 0 is the ParametroBusqueda list, index 1 is the
			// column text and index 2 is the ValorAsignar.
			FuncionGenerica f = new FuncionGenerica(SolucionadorRepository.BS);
			ArrayList params = new ArrayList();
			params.add(cS);
			params.add(clm);
			params.add(vaObj);
			f.setListaParams(params);
			
			return f;
					
		} else if (funcion.startsWith("BRU(")) {
			
			// Strips the four characters of "BRU(" and the final character. The BRV, BTU, BTV, BAU
			// and BAV branches below repeat this block with their own tipo names, except that
			// their three-part case also adds the Vlr text.
			String delim = funcion.substring(4, funcion.length() - 1);
			
			FuncionGenerica f;
				
			String[] components = delim.split(";");

			// The part count picks the variant: one part gives BRU with just the search list, two
			// parts add the Clm(...) column as BRUCLM, and three parts also carry a Vlr(...) part.
			// Any other count falls out of this chain to the final return null.
			if (components.length == 1) {
				
				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);

				f = new FuncionGenerica(SolucionadorRepository.BRU);
				ArrayList params = new ArrayList();
				params.add(cS);
				f.setListaParams(params);
				
				return f;
				
			} else if (components.length == 2) {
				
				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);	
				
				String clm = components[1];
				clm = clm.replace("Clm(", "").replace(")", "").trim();
				
				f = new FuncionGenerica(SolucionadorRepository.BRUCLM);
				ArrayList params = new ArrayList();
				params.add(cS);
				params.add(clm);
				f.setListaParams(params);
				
				return f;

			} else if (components.length == 3) {

				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);	
				
				String clm = components[1];
				clm = clm.replace("Clm(", "").replace(")", "").trim();
				
				String vlr = components[2];
				vlr = vlr.replace("Vlr(", "").replace(")", "").trim();
				
				// el valor no se agrega a los parametros en este tipo
				f = new FuncionGenerica("BRUCLMVLR");
				ArrayList params = new ArrayList();
				params.add(cS);
				params.add(clm);
				f.setListaParams(params);
				
				return f;
			}
			
		} else if (funcion.startsWith("BRV(")) {
			
			String delim = funcion.substring(4, funcion.length() - 1);
			
			FuncionGenerica f;
				
			String[] components = delim.split(";");

			if (components.length == 1) {
				
				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);

				f = new FuncionGenerica(SolucionadorRepository.BRV);
				ArrayList params = new ArrayList();
				params.add(cS);
				f.setListaParams(params);
				
				return f;
				
			} else if (components.length == 2) {
				
				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);	
				
				String clm = components[1];
				clm = clm.replace("Clm(", "").replace(")", "").trim();
				
				f = new FuncionGenerica(SolucionadorRepository.BRVCLM);
				ArrayList params = new ArrayList();
				params.add(cS);
				params.add(clm);
				f.setListaParams(params);
				
				return f;

			} else if (components.length == 3) {

				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);	
				
				String clm = components[1];
				clm = clm.replace("Clm(", "").replace(")", "").trim();
				
				String vlr = components[2];
				vlr = vlr.replace("Vlr(", "").replace(")", "").trim();
				
				f = new FuncionGenerica("BRVCLMVLR");
				ArrayList params = new ArrayList();
				params.add(cS);
				params.add(clm);
				// Unlike the BRU three-part case, the unwrapped Vlr text is added as a third
				// parameter, so Vlr(100) contributes "100".
				params.add(vlr);
				f.setListaParams(params);
				
				return f;
			}
		
		} else if (funcion.startsWith("BTU(")) {
			
			String delim = funcion.substring(4, funcion.length() - 1);
			
			FuncionGenerica f;
				
			String[] components = delim.split(";");

			if (components.length == 1) {
				
				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);

				f = new FuncionGenerica(SolucionadorRepository.BTU);
				ArrayList params = new ArrayList();
				params.add(cS);
				f.setListaParams(params);
				
				return f;
				
			} else if (components.length == 2) {
				
				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);	
				
				String clm = components[1];
				clm = clm.replace("Clm(", "").replace(")", "").trim();
				
				f = new FuncionGenerica(SolucionadorRepository.BTUCLM);
				ArrayList params = new ArrayList();
				params.add(cS);
				params.add(clm);
				f.setListaParams(params);
				
				return f;

			} else if (components.length == 3) {

				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);	
				
				String clm = components[1];
				clm = clm.replace("Clm(", "").replace(")", "").trim();
				
				String vlr = components[2];
				vlr = vlr.replace("Vlr(", "").replace(")", "").trim();
				
				f = new FuncionGenerica("BTUCLMVLR");
				ArrayList params = new ArrayList();
				params.add(cS);
				params.add(clm);
				params.add(vlr);
				f.setListaParams(params);
				
				return f;
			}
		
		} else if (funcion.startsWith("BTV(")) {
			
			String delim = funcion.substring(4, funcion.length() - 1);
			
			FuncionGenerica f;
				
			String[] components = delim.split(";");

			if (components.length == 1) {
				
				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);

				f = new FuncionGenerica(SolucionadorRepository.BTV);
				ArrayList params = new ArrayList();
				params.add(cS);
				f.setListaParams(params);
				
				return f;
				
			} else if (components.length == 2) {
				
				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);	
				
				String clm = components[1];
				clm = clm.replace("Clm(", "").replace(")", "").trim();
				
				f = new FuncionGenerica(SolucionadorRepository.BTVCLM);
				ArrayList params = new ArrayList();
				params.add(cS);
				params.add(clm);
				f.setListaParams(params);
				
				return f;

			} else if (components.length == 3) {

				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);	
				
				String clm = components[1];
				clm = clm.replace("Clm(", "").replace(")", "").trim();
				
				String vlr = components[2];
				vlr = vlr.replace("Vlr(", "").replace(")", "").trim();
				
				f = new FuncionGenerica("BTVCLMVLR");
				ArrayList params = new ArrayList();
				params.add(cS);
				params.add(clm);
				params.add(vlr);
				f.setListaParams(params);
				
				return f;
			}
			
		} else if (funcion.startsWith("BAU(")) {
			
			String delim = funcion.substring(4, funcion.length() - 1);
			
			FuncionGenerica f;
				
			String[] components = delim.split(";");

			if (components.length == 1) {
				
				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);

				f = new FuncionGenerica(SolucionadorRepository.BAU);
				ArrayList params = new ArrayList();
				params.add(cS);
				f.setListaParams(params);
				
				return f;
				
			} else if (components.length == 2) {
				
				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);	
				
				String clm = components[1];
				clm = clm.replace("Clm(", "").replace(")", "").trim();
				
				f = new FuncionGenerica(SolucionadorRepository.BAUCLM);
				ArrayList params = new ArrayList();
				params.add(cS);
				params.add(clm);
				f.setListaParams(params);
				
				return f;

			} else if (components.length == 3) {

				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);	
				
				String clm = components[1];
				clm = clm.replace("Clm(", "").replace(")", "").trim();
				
				String vlr = components[2];
				vlr = vlr.replace("Vlr(", "").replace(")", "").trim();
				
				f = new FuncionGenerica("BAUCLMVLR");
				ArrayList params = new ArrayList();
				params.add(cS);
				params.add(clm);
				params.add(vlr);
				f.setListaParams(params);
				
				return f;
			}
		
		} else if (funcion.startsWith("BAV(")) {
			
			String delim = funcion.substring(4, funcion.length() - 1);
			
			FuncionGenerica f;
				
			String[] components = delim.split(";");

			if (components.length == 1) {
				
				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);

				f = new FuncionGenerica(SolucionadorRepository.BAV);
				ArrayList params = new ArrayList();
				params.add(cS);
				f.setListaParams(params);
				
				return f;
				
			} else if (components.length == 2) {
				
				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);	
				
				String clm = components[1];
				clm = clm.replace("Clm(", "").replace(")", "").trim();
				
				f = new FuncionGenerica(SolucionadorRepository.BAVCLM);
				ArrayList params = new ArrayList();
				params.add(cS);
				params.add(clm);
				f.setListaParams(params);
				
				return f;

			} else if (components.length == 3) {

				String parametros = components[0];
				ArrayList cS =  traducirParametros(parametros);	
				
				String clm = components[1];
				clm = clm.replace("Clm(", "").replace(")", "").trim();
				
				String vlr = components[2];
				vlr = vlr.replace("Vlr(", "").replace(")", "").trim();
				
				f = new FuncionGenerica("BAVCLMVLR");
				ArrayList params = new ArrayList();
				params.add(cS);
				params.add(clm);
				params.add(vlr);
				f.setListaParams(params);
				
				return f;
			}			
		}		
		
		// Reached for unknown prefixes and for B-family bodies with zero or more than three parts.
		return null;
	}
	
	/**
	 * Splits the search-term part on commas and parses each C(...) term into a ParametroBusqueda,
	 * returning them in input order. For example, C(I1F2B3C4R5I6F7C8),C(I9F9B9C9R9I9F9C9) yields a
	 * two-element list.
	 */
	public ArrayList traducirParametros(String parametros) {
		
		ArrayList paramsList = new ArrayList();
		
		String[] params = parametros.split(",");
		
		for (int i = 0 ; i < params.length; i++) {
			
			String individual = params[i];
			// Both replace calls strip every "C(" and every ')' in the term, leaving for example
			// I1F2B3C4R5I6F7C8.
			individual = individual.replace("C(", "").replace(")", "");
			
			String[] numbers = individual.split("[A-Z]");
			
			// numbers[1] to numbers[8] map by position to informe1, formulario1, bloque, columna1,
			// renglon, informe2, formulario2 and columna2, the same order
			// ParametroBusqueda.toString prints; bloque2 is not set here. A term with fewer than
			// eight values, or an empty parametros string, throws ArrayIndexOutOfBoundsException.
			ParametroBusqueda param = new ParametroBusqueda();
			param.setInforme1(numbers[1]);
			param.setFormulario1(numbers[2]);
			param.setBloque(numbers[3]);
			param.setColumna1(numbers[4]);
			param.setRenglon(numbers[5]);
			param.setInforme2(numbers[6]);
			param.setFormulario2(numbers[7]);
			param.setColumna2(numbers[8]);
			
			paramsList.add(param);			
		}
		
		return paramsList;
	}
	
	/**
	 * Prueba de conversión de una fórmula
	 */
	public static void main(String[] args) {
					
		// Takes the VA branch, where the split yields moneda 1, tipoInformacion 1, tipoInforme 99,
		// tipoFtoPuc 0, formulario 200, columna 6, bloque 1, renglon 0, n 1 and periodicidad 0.
		String zas = "VA(M1I1T99R0C200G6U1A0N1F0)";
		
		FuncionConverter converter = new FuncionConverter();
		
		Funcion func = converter.transformarFuncion(zas);
		
		System.out.println(zas);

		// func is non-null only because the VA prefix matched; the output is the tipo "VA" wrapped
		// around the text of its parameters.
		System.out.println(func.obtenerStrFormula());
		
	}
	
}
