package com.bellavel.storm.parser.lang;

import com.bellavel.storm.parser.Solucionador;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Clase que representa una formula STORM
 * a partir de datos ingresados en la interfaz
 *
 */
public class STORMStr implements Serializable,Cloneable{ //Clase que representa una Formula STORM ya hecha a partir de datos precargados

    private Solucionador  solver;

    //Constantes para tipo de fuente
    public static final int FUENTE_REPORTE = 0;
    /**
     * The codes are distinct across all groups, from 0 to 11. The int fields below use -1 to mean
     * not set.
     */
    public static final int FUENTE_BD = 1;
    public static final int FUENTE_BUSQUEDA_ASIGN = 8; //Constante para una formula de asignacion BS()
    public static final int FUENTE_VALOR_REPORTADO = 9; //Contstante para una formula de valor reportado VR()
    //Constantes para match
    public static final int MATCH_UNICO_VALOR = 2;
    public static final int MATCH_AL_MENOS_UNO = 3;
    //Constantes para retorno
    public static final int MODO_RETORNAR_COL = 4;
    public static final int MODO_COMPARAR_COL_VALOR = 5;
    public static final int RETORNAR_BOOLEAN = 6;
    public static final int RETORNAR_NUMBER = 7;
    public static final int RETORNAR_STRING = 10;
    public static final int RETORNAR_DATE = 11;
    //Atributos de la clase
    private int flagFuncion = -1;
    private int tipoFuente = -1;
    private int tipoMatch = -1;
    private int modo = -1;
    private int tipoRetorno = -1;
    private String estructura = ""; //String de Estructura
    private String nomFormula = ""; //Nombre de la formula que va a ser llamada (BRU, BTV, BS, VR...)

    private String[] listaParams = new String[1]; //Lista de Parametros que contiene las Columnas de las funciones
    private String clm = ""; //Parametro para identificar a la columna
    private String valClm = ""; //Valor que se tomo
    private String vlr = ""; //Parametro para identificar una columna para
    private String valVlr = ""; //Valor solo encontrado al evaluar Vlr()
    private String va = ""; //String para la funcion valor asignado
    private String mensaje = "";
    private String tipo = ""; //Tipo de formula
    private ArrayList params = new ArrayList();
    private UbicacionVA locVA = new UbicacionVA();
    private UbicacionVR locVR = new UbicacionVR();

    public STORMStr() {
    }

    /**
     * Constructor para las formulas BS (Busqueda - Asignacion) y VR (Valor Reportado)
     * @param tipoFuente
     */
    public STORMStr(int tipoFuente) throws STORMStrException {

        // nomFormula starts empty, so it becomes "BS" or "VR", and tipo takes the same value. Any
        // other source throws.
        switch (tipoFuente) {
            case FUENTE_BUSQUEDA_ASIGN:
                setTipoFuente(FUENTE_BUSQUEDA_ASIGN);
                setNomFormula(getNomFormula() + "BS");
                mensaje = "Busqueda - Asignacion";
                break;
            case FUENTE_VALOR_REPORTADO:
                setTipoFuente(FUENTE_VALOR_REPORTADO);
                setNomFormula(getNomFormula() + "VR");
                mensaje = "Valor Reportado";
                break;
            default:
                throw new STORMStrException("Constructor solo para formulas BS o VR");
        }

        setTipo(getNomFormula());

    }

    /**
     * Constructor para crear las formulas que no tienen nada especial
     * Y que solo retornan Boolean (TRUE o FALSE)
     * @param tipoFuente
     * @param tipoMatch
     */
    public STORMStr(int tipoFuente, int tipoMatch) throws STORMStrException {

        // The name comes from validarFuenteMatch, for example FUENTE_BD with MATCH_AL_MENOS_UNO
        // gives "BTV"; tipo is that name.
        validarFuenteMatch(tipoFuente, tipoMatch);

        setTipoRetorno(RETORNAR_BOOLEAN);

        setTipo(getNomFormula());

    }

    /**
     * Constructor para formulas de modos de retorno
     * @param tipoFuente
     * @param tipoMatch
     * @param modo
     */
    public STORMStr(int tipoFuente, int tipoMatch, int modo) throws STORMStrException {

        validarFuenteMatch(tipoFuente, tipoMatch);

        switch (modo) {
            case MODO_RETORNAR_COL:
                setModo(MODO_RETORNAR_COL);
                setTipoRetorno(RETORNAR_NUMBER);
                mensaje = "Obtener un valor en una columna";
                break;
            case MODO_COMPARAR_COL_VALOR:
                setModo(MODO_COMPARAR_COL_VALOR);
                setTipoRetorno(RETORNAR_BOOLEAN);
                mensaje = "Comparar valor en una columna contra otro valor";
                break;
            default:
                throw new STORMStrException("Debe colocar un modo valido (Con solo columna o la columna y un valor a comparar)");
        }



        // tipo appends the numeric modo while nomFormula keeps the plain name. For example "BRU"
        // with MODO_RETORNAR_COL gives tipo "BRU4".
        setTipo(getNomFormula() + modo);

    }

    /**
     * Resets nomFormula to "B", then appends R or T for the source and U or V for the match. The
     * mensaje set here is overwritten when a modo follows.
     */
    private void validarFuenteMatch(int tipoFuente, int tipoMatch) throws STORMStrException {

        setNomFormula("B");

        switch (tipoFuente) {
            case FUENTE_REPORTE:
                setTipoFuente(FUENTE_REPORTE);
                setNomFormula(getNomFormula() + "R");
                break;
            case FUENTE_BD:
                setTipoFuente(FUENTE_BD);
                setNomFormula(getNomFormula() + "T");
                break;
            default:
                throw new STORMStrException("Constructor solo para construir busquedas");
            
        }

        switch (tipoMatch) {
            case MATCH_UNICO_VALOR:
                setTipoMatch(MATCH_UNICO_VALOR);
                setNomFormula(getNomFormula() + "U");
                mensaje = "Un unico valor";
                break;
            case MATCH_AL_MENOS_UNO:
                setTipoMatch(MATCH_AL_MENOS_UNO);
                setNomFormula(getNomFormula() + "V");
                mensaje = "Al menos uno";
                break;
            default:
                throw new STORMStrException("Debe usar un tipo de coincidencia valido");
        }


    }

    //Funciones Estaticas

    /**
     * Metodo que contruye la ubicacion de c de una columna
     * @param I Informe 1
     * @param F Formulario 1
     * @param B Bloque
     * @param R Renglon
     * @param I2 Informe 2
     * @param F2 Formulario 2
     * @param C1 Columna 1
     * @param C2 Columna 2
     * @return
     */
    public static String crearUbicacionC(String I, String F, String B, String R, String I2, String F2, String C1, String C2) {
        // C1 is placed before R even though R comes first among the parameters. For example
        // ("1","2","3","4","5","6","7","8") gives "I1F2B3C7R4I5F6C8".
        return "I" + I + "F" + F + "B" + B + "C" + C1 + "R" + R + "I" + I2 + "F" + F2 + "C" + C2;
    }

    /**
     * Metodo que contruye la funcion de va (valor asignado)
     * @param I Informe
     * @param F Formulario
     * @param B Bloque
     * @param C Columna
     * @param R Renglon
     * @return
     */
    public static String crearUbicacionVA(String I, String F, String B, String C, String R) {

        // For example ("1","2","3","4","5") gives "I1F2B3C4R5", the same layout UbicacionVA prints
        // inside VA(...).
        return "I" + I + "F" + F + "B" + B + "C" + C + "R" + R;
    }

    /**
     * Metodo para construir la cadena en texto plano para ubicar 1 columna en un reporte
     * @param M Moneda
     * @param I  Tipo Informacion 
     * @param T Tipo informe
     * @param R Tipo de Formulario o PUC
     * @param C Formulario
     * @param G Columna
     * @param U Bloque
     * @param A Renglon
     * @param N N
     * @param F Periodicidad
     * @return
     */
    public static String crearUbicacionVR(String M, String I, String T, String R, String C, String G, String U, String A, String N, String F) {
        // The letters and values follow the parameter order exactly.
        return "M" + M + "I" + I + "T" + T + "R" + R + "C" + C + "G" + G + "U" + U + "A" + A + "N" + N + "F" + F;
    }


    /**
     * Asigna la lista de ubicaciones de columnas de la funcion
     * @param params
     */
    public void ingresarListaParamsCol(ArrayList<UbicacionC> params) {

        // The list is stored by reference, and construirListaParams uses each element's toString.
        this.params = params;


    }

    
    /**
     * Metodo que se llama si y solo si se debe llamar a Clm()
     */
    public void ingresarColumna(String valorClm) throws STORMStrException {

        // Only formulas built with a modo accept Clm(). The leading ";" lets the text be appended
        // directly after the parameter list.
        if (getModo() == -1) {
            throw new STORMStrException("Esta Formula no permite el uso de Clm()");
        }

        this.clm = ";Clm(" + valorClm + ")";

    }

    /**
     * Metodo que se llama si y solo si se debe llamar a Vlr()
     */
    public void ingresarValorComp(String valorVlr) throws STORMStrException {

        // Only compare-mode formulas accept Vlr().
        if (getModo() != MODO_COMPARAR_COL_VALOR) {
            throw new STORMStrException("Esta Formula no permite el uso de Vlr()");
        }

        this.vlr = ";Vlr(" + valorVlr + ")";

    }


    /**
     * Metodo para que se llama para VA(); Solo a formula BS
     */
    public void ingresarValorAsign(String valorClm, String I, String F, String B, String C, String R) throws STORMStrException {

        // clm is set before the Integer.parseInt calls. Non-numeric text throws
        // NumberFormatException and leaves clm changed and locVA partly filled.
        if (getTipoFuente() != FUENTE_BUSQUEDA_ASIGN) {
            throw new STORMStrException("Esta operacion solo se le permite a BS()");
        }

        this.clm = ";Clm(" + valorClm + ")";        
        locVA.setInforme(Integer.parseInt(I));
        locVA.setFormulario(Integer.parseInt(F));
        locVA.setBloque(Integer.parseInt(B));
        locVA.setColumna(Integer.parseInt(C));
        locVA.setRenglon(Integer.parseInt(R));

    }


    /**
     * Metodo para que se llama para VR() --> Solo a formula VR
     */
    public void ingresarUbicacionValorRep(String M, String I, String T, String R, String C, String G, String U, String A, String N, String F) throws STORMStrException {

        if (getTipoFuente() != FUENTE_VALOR_REPORTADO) {
            throw new STORMStrException("Esta operacion solo se le permite a VR()");
        }

        
        // Non-numeric text throws NumberFormatException and leaves locVR partly filled.
        locVR.setMoneda(Integer.parseInt(M));
        locVR.setTipoInformacion(Integer.parseInt(I));
        locVR.setTipoInforme(Integer.parseInt(T));
        locVR.setTipoFtoPuc(Integer.parseInt(R));
        locVR.setFormulario(Integer.parseInt(C));
        locVR.setColumna(Integer.parseInt(G));
        locVR.setBloque(Integer.parseInt(U));
        locVR.setRenglon(Integer.parseInt(A));
        locVR.setN(Integer.parseInt(N));
        locVR.setPeriodicidad(Integer.parseInt(F));
        

    }

    /**
     * Metodo que crea una formula STORM a partir de parametros ingresados manualmente
     * @return
     */
    public String construirFormula() {
        // BS gives "BS(params;Clm(x);VA(...))", and VR gives only the locVR text. Other types give
        // "name(params;Clm(x);Vlr(y))", where clm and vlr are empty if they were never set.
        if (getTipoFuente() == FUENTE_BUSQUEDA_ASIGN) {
            System.out.println("Entro BS");
            String formula = getNomFormula() + "(" + construirListaParams() + clm + ";" + locVA.toString() + ")";
            System.out.println("Termino BS");
            return formula;
        } else if (getTipoFuente() == FUENTE_VALOR_REPORTADO) {
            System.out.println("Entro VR");
            String formula = locVR.toString();
            System.out.println("Termino VR");
            return formula;
        } else {
            String formula = getNomFormula() + "(" + construirListaParams() + clm + vlr + ")";
            return formula;
        }
    }

    /**
     * Appends each parameter's toString in list order, separated by ','; an empty list yields "".
     */
    private String construirListaParams() {

        String expr = "";
        String coma = "";
        boolean hasComa = false;
        Iterator i = params.iterator();
        while (i.hasNext()) {
            expr = expr + coma + i.next().toString();
            if (!hasComa) {
                hasComa = true;
                coma = ",";
            }
            
        }

        return expr;
    }


    //Metodos Get

    public String toString(){
        return this.mensaje;
    }

    public int getTipoFuente() {
        return tipoFuente;
    }

    public int getTipoMatch() {
        return tipoMatch;
    }

    public int getModo() {
        return modo;
    }

    public int getTipoRetorno() {
        return tipoRetorno;
    }

    public String getNomFormula() {
        return nomFormula;
    }
    
    /**
     * Shallow copy, so params, locVA and locVR are shared with the original. On failure it prints
     * the stack trace and returns null.
     */
    public STORMStr clonar(){
        try{
            return (STORMStr)clone();
        }catch(Exception exc){
            exc.printStackTrace();
            return null;
        }
    }

    public void setTipoFuente(int tipoFuente) {
        this.tipoFuente = tipoFuente;
    }

    public void setTipoMatch(int tipoMatch) {
        this.tipoMatch = tipoMatch;
    }

    public void setModo(int modo) {
        this.modo = modo;
    }

    public void setTipoRetorno(int tipoRetorno) {
        this.tipoRetorno = tipoRetorno;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setNomFormula(String nomFormula) {
        this.nomFormula = nomFormula;
    }


    /**
     * Obtiene la solucion de la formula
     */
    public Object obtenerSolucion(){

        return null;
    }

    /**
     * Metodo para registrar al solucionador
     * @param solver
     */
    public void registrarSolucionador(Solucionador solver){
        this.solver = solver;
    }

    public Solucionador getSolver(){

       return solver;
    }

}
