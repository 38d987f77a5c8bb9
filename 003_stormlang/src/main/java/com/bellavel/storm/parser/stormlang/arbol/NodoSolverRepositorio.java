package com.bellavel.storm.parser.stormlang.arbol;

/**
 * Clase para la recuperacion de los tipos de nodo solvers de forma rapida
 * 
 */
public class NodoSolverRepositorio
{
	public static int INDICADOR = 0;
	public static int ASIGNACION = 1;
	public static int ASIGNACIONBD = 2;
	public static int ALERTA = 3;
	public static int VALIDACION = 4;
	/**
	 * Indexed by the type constants above; a type outside 0..4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private NodoSolver[] warehouse = new NodoSolver[5];
	
	public void registrarSolver(int tipo, NodoSolver solver)
	{
		warehouse[tipo] = solver;
	}
	
	public NodoSolver recuperarSolver(int tipo)
	{
		return warehouse[tipo];
	}
}
