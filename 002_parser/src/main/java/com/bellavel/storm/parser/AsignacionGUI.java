/*
 * Shows a Swing window that parses a STORM formula file from a fixed path, lists the variables the
 * parse found, and lets the user attach to each one a function built from a tree of templates.
 * Choosing a table row sets varActual and enables the tree. Choosing a template copies it into
 * funcionActual and shows only the deck buttons that template needs. Those buttons open modal
 * dialogs whose own buttons store combo codes and typed numbers in instance fields, and the
 * parameter dialog also collects UbicacionC entries in paramsTemp. Construir Formula hands all of
 * these to funcionActual, maps it to varActual in the parser's handler, rewrites the Valor column
 * and resets the fields, so a variable and a template must be chosen before building.
 */
package com.bellavel.storm.parser;

import com.bellavel.storm.parser.lang.ParseException;
import com.bellavel.storm.parser.lang.STORMParser;
import com.bellavel.storm.parser.lang.STORMStr;
import com.bellavel.storm.parser.lang.STORMStrException;
import com.bellavel.storm.parser.lang.UbicacionC;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * The constructor builds every dialog first and then the parsed content. Every later action runs
 * from button and selection listeners that share the fields below.
 */
public class AsignacionGUI extends JFrame{

    
    
    /**
     * Backs the variable table. Column 0 holds the variable names from the parser's handler and
     * column 1 holds the formula text written back after each build.
     */
    DefaultTableModel modeloTabla = new DefaultTableModel();

    JTable tablaVariables = new JTable(modeloTabla);

    STORMParser parser;

    JTree treeFuncs;
    
    /**
     * Name of the variable selected in the table. It stays "" until a row is selected, and the
     * build handler uses it as the key the finished function is mapped to.
     */
    String varActual = "";
    
    boolean flag = false;

    /**
     * Choices for the location combos, each in "code - label" form. Only the part before the first
     * space is kept, e.g. "21 - B1" yields "21". Several combos share one array, but each
     * JComboBox builds its own model, so their selections are independent.
     */
    String[] informeList = {"1 - A", "2 - B", "3 - C"},
             formList = {"11 - A1", "21 - B1", "31 - C1"},
             bloqueList = {"111 - A11", "211 - B11", "311 - C11"},
             columnaList = {"1111 - A111", "2111 - B111", "3111 - C111"},
             filaList = {"11111 - A1111", "21111 - B1111", "31111 - C1111"};
    
    /**
     * Its text is replaced with the chosen variable name whenever the table selection changes.
     */
    JLabel varActualLabel= new JLabel("Variable Seleccionada: ");
    
    /**
     * Re-parses the source file when clicked; its listener is attached in the constructor.
     */
    JButton generarFormula = new JButton("Generar Formula");
    
    /**
     * Holds the six action buttons; visualizarDeck decides which of them are visible for the
     * chosen function.
     */
    JPanel deck = new JPanel();
    /**
     * Card panel inside the parameter dialog. Card A fixes the shared location and card B adds
     * column pairs to it.
     */
    JPanel mazo = new JPanel();

    /**
     * Modal, so opening it from a deck button blocks that listener until the dialog is closed or
     * disposed.
     */
    JDialog dialogC = new JDialog(this, "Ingresar Parametros", true);

    /**
     * Drives mazo. freeResourcesC and freeResources call first on it so the dialog reopens on the
     * location card.
     */
    CardLayout paramDeckLayout = new CardLayout(10, 10);

    /**
     * Shows paramsTemp with one entry per row, so a selected row index is also the list index that
     * delParam removes.
     */
    DefaultTableModel modelParams = new DefaultTableModel();

    JTable tableParams = new JTable(modelParams);

    JComboBox informeComboC = new JComboBox(informeList),
              formComboC = new JComboBox(formList),
              bloqueComboC = new JComboBox(bloqueList),
              informeComboC2 = new JComboBox(informeList),
              formComboC2 = new JComboBox(formList),
              filaComboC = new JComboBox(filaList),
              columnaComboC = new JComboBox(columnaList),
              columnaComboC2 = new JComboBox(columnaList);

    JPanel fijarLocPane = new JPanel(), addParamPane = new JPanel();

    JButton fixLocation = new JButton("Fijar Localizacion"), next = new JButton("Siguiente"),
                freeFunc = new JButton("Liberar Funcion"),
                delParam = new JButton("Borrar Parametro");

    JButton addParamButton = new JButton("Ingresar Parametro"),
                end = new JButton("Finalizar");

    JDialog dialogVA = new JDialog(this, "Ingresar Valor a Asignar", true);

    /**
     * Shows the assigned-value location built by the VA dialog. It is display only, because the
     * build reads the VA fields instead.
     */
    JTextField result = new JTextField();

    JComboBox informeComboVA = new JComboBox(informeList),
              formComboVA = new JComboBox(formList),
              bloqueComboVA = new JComboBox(bloqueList),
              columnaComboVA = new JComboBox(columnaList),
              filaComboVA = new JComboBox(filaList);

    JButton addLocVA = new JButton("Ingresar Valor"),
                exitVA = new JButton("Salir");

    JDialog dialogVR = new JDialog(this, "Ingresar ubicacion del Valor a Reportar", true);

    /**
     * Shows the reported-value location built by the VR dialog. It is display only, because the
     * build reads the VR fields instead.
     */
    JTextField resultVR = new JTextField();

    JComboBox monedaComboVR = new JComboBox(new String[]{"1 - Dolar", "2 - Peso"}),
              tipoInfoComboVR = new JComboBox(new String[]{"1 - ss", "2 - dd"}),
              informeComboVR = new JComboBox(new String[]{"23 - aa", "44 - bb"}),
              tipoFtoPucComboVR = new JComboBox(new String[]{"122 - aa", "112 - bb"}),
              formComboVR = new JComboBox(formList),
              bloqueComboVR = new JComboBox(bloqueList),
              columnaComboVR = new JComboBox(columnaList),
              filaComboVR = new JComboBox(filaList),
              nComboVR = new JComboBox(new String[]{"1 - ?"}),
              periodoComboVR = new JComboBox(new String[]{"2 - Now"});

    JButton addLocVR = new JButton("Ingresar Valor"),
                exitVR = new JButton("Salir");
    
    JDialog dialogClm = new JDialog(this, "Ingresar el numero de la columna a recuperar", true);

    /**
     * Raw text read by addClm; it is copied into clm only when it parses as an int.
     */
    JTextField clmText = new JTextField();

    JButton addClm = new JButton("Agregar Valor"),
                exitClm = new JButton("Salir");
    /**
     * Raw text read by addVlr; it is copied into vlr only when it parses as an int.
     */
    JTextField vlrText = new JTextField();

    JDialog dialogVlr = new JDialog(this, "Ingresar el valor contra el que se va a comparar", true);

    JButton addVlr = new JButton("Agregar Valor"),
                exitVlr = new JButton("Salir");

    /**
     * Deck buttons. Each one opens a dialog, except buildFormula, which assembles and stores the
     * function.
     */
    JButton addNewParam = new JButton("Agregar un Parametro"),
                addValClm = new JButton ("Agregar el numero de la columna"),
                addValVlr = new JButton("Agregar el valor a comparar"),
                addValVA = new JButton("Agregar la ubicacion del valor a asignar"),
                addValVR = new JButton("Agregar la ubicacion del valor a reportar"),
                buildFormula = new JButton("Construir Formula");
    
    /**
     * Function under construction: a fresh copy of the template chosen last in the tree, filled by
     * the build handler and then stored in the handler map. It is null until a template is
     * selected.
     */
    private STORMStr funcionActual;

    /**
     * Dialogs are configured before any of them can be opened. The result of the file parse then
     * decides whether the table and tree, or an error label, fill the first cells.
     */
    public AsignacionGUI(){
        super("Asignar Variables");
        
        configVentanaC();
        configVentanaVA();
        configVentanaVR();
        configVentanaClm();
        configVentanaVlr();
        
        JPanel contentPane = new JPanel();
        // One row of three cells: variable table, function tree and button deck. After a failed
        // parse the error label and the deck take the cells.
        contentPane.setLayout(new GridLayout(1, 3));

        // try-with-resources closes the file once Formula has read it. The table is built only
        // after a successful parse because its rows come from the variables the parse found.
        try (FileInputStream source = new FileInputStream("C:/zas.storm")) {
            parser = new STORMParser(source);
            // The elapsed parse time in milliseconds is printed to stdout.
            long startMillis = System.currentTimeMillis();
            parser.Formula();
            System.out.println("Parsing : " + (System.currentTimeMillis() - startMillis));

            contentPane.add(llenarTabla());
            contentPane.add(generarJTreeFunciones());
        } catch (IOException exc) {
            contentPane.add(new JLabel(exc.getMessage()));
            exc.printStackTrace();

        } catch (ParseException parseExc) {
            contentPane.add(new JLabel(parseExc.getMessage()));
            parseExc.printStackTrace();
            
        } catch (STORMStrException strExc) {
            contentPane.add(new JLabel(strExc.getMessage()));
            strExc.printStackTrace();
        }

        addButtonListeners();
        
        // Builds the selected function from everything the dialogs collected and binds it to
        // varActual.
        buildFormula.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
               
               // Moving the selection to the root, whose user object is a String, makes the tree
               // listener return early. It also means that picking the same template again counts
               // as a new selection, so the listener then builds a fresh STORMStr instead of
               // leaving this one in place.
               treeFuncs.setSelectionRow(0);
                
                System.out.println("Nombre Formula:" +  funcionActual.getNomFormula());
                System.out.println("Fuente:" +  funcionActual.getTipoFuente());
                // freeResources later assigns a new list to paramsTemp instead of clearing the
                // current one, so the list handed over here is not emptied by that reset.
                funcionActual.ingresarListaParamsCol(paramsTemp);
                
                // Each optional part is tried separately. A STORMStrException is only printed and
                // the remaining parts are still attempted, so the function receives just the
                // pieces that succeed. clm is also the first argument of ingresarValorAsign below.
                try{
                    funcionActual.ingresarColumna(clm);
                }catch(STORMStrException ex){
                    System.out.println("No clm");
                }
                
                try{
                    funcionActual.ingresarUbicacionValorRep(monedaVR, tipoInfoVR, informeVR, tipoFtoPucVR, formVR, columnaVR, bloqueVR, renglonVR, nVR, periodoVR);
                }catch(STORMStrException ex){
                    System.out.println("No VR");
                }
                
                try{
                    funcionActual.ingresarValorAsign(clm, informeVA, formVA, bloqueVA, columnaVA, renglonVA);
                }catch(STORMStrException ex){
                    System.out.println("No VA");
                }
                
                try{
                    funcionActual.ingresarValorComp(vlr);
                }catch(STORMStrException ex){
                    System.out.println("No vlr");
                }
                
                // Binds the finished function to the selected variable in the parser's handler;
                // the table refresh below reads it back from that map.
                parser.handler.agregarVariableMapping(varActual, funcionActual);
                
                System.out.println("Variable Actual: " + varActual);
                System.out.println("Valor: " + parser.handler.getVariableMap().get(varActual));
                
                // Rewrites the whole Valor column, not just the current row, from the handler's
                // map. A variable not yet assigned still holds the VR that agregarVariable put
                // there, so only STORMStr values are asked for their formula.
                for(int i=0; i<modeloTabla.getRowCount(); i++){
                    String llave = modeloTabla.getValueAt(i, 0).toString();
                    System.out.println("Llave : " + llave);
                    Object valor = parser.handler.getVariableMap().get(llave);
                    if (!(valor instanceof STORMStr))
                        continue;
                    modeloTabla.setValueAt(((STORMStr) valor).construirFormula(), i, 1);
                    System.out.println("Valor: " + ((STORMStr) valor).construirFormula());
                }
                
                // Clears every collected field and the parameter table so the next function starts
                // empty. funcionActual and the text in clmText and vlrText are left as they are.
                freeResources();
            }
        });
        
        // Re-parse button. It reuses the existing parser instance through ReInit instead of
        // creating a new one.
        generarFormula.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev) {
                try (FileInputStream fuente = new FileInputStream("C:/zas.storm")) {
                    // Re-reads and re-parses the same file. Errors are only printed, and the tree
                    // is walked only after a parse that succeeds.
                    parser.ReInit(fuente);
                    parser.Formula();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                // Runs only after the try block has closed the file and the parse has succeeded.
                parser.recorrerArbol(parser.root);
            }
        });

        // Every deck button starts hidden; visualizarDeck later shows the ones the chosen function
        // needs.
        addNewParam.setVisible(false);
        addNewParam.setSize(300, 100);
        addValVA.setVisible(false);
        addValVA.setSize(300, 100);
        addValClm.setVisible(false);
        addValClm.setSize(300, 100);
        addValVlr.setVisible(false);
        addValVlr.setSize(300, 100);
        addValVR.setVisible(false);
        addValVR.setSize(300, 100);
        buildFormula.setVisible(false);

        deck.add(addNewParam);
        deck.add(addValVA);
        deck.add(addValClm);
        deck.add(addValVlr);
        deck.add(addValVR);
        deck.add(buildFormula);
        
        contentPane.add(deck);
        
        getContentPane().add(contentPane);
        // Closing the main window ends the program.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(1000, 300);
        setVisible(true);
    }

    /**
     * Each deck button only opens its dialog. The values are gathered by the dialog's own buttons
     * into fields that the build handler reads.
     */
    private void addButtonListeners(){
        
        addNewParam.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                // DISPOSE_ON_CLOSE makes the window's close box act like Salir or Finalizar. A
                // disposed dialog can be shown again with setVisible and keeps its components and
                // listeners.
                dialogC.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                dialogC.setVisible(true);
            }
            
        });
        
        addValVA.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                dialogVA.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                dialogVA.setVisible(true);
            }
        });
        
        addValClm.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                dialogClm.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                dialogClm.setVisible(true);
            }
        });
        
        addValVlr.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                dialogVlr.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                dialogVlr.setVisible(true);
            }
        });
        
        addValVR.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                dialogVR.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                dialogVR.setVisible(true);
            }
        });
    }
    
    /**
     * Returns the text before the first space: "1111 - A111" gives "1111". A string with no space
     * comes back whole, and "" gives "".
     */
    private String recuperarPrimerToken(String comboText){
        return comboText.split(" ")[0];
    }
    
    /**
     * Location fixed on card A of the parameter dialog and shared by every column pair added
     * afterwards. These fields are empty until Fijar Localizacion is pressed.
     */
    private String informeC = "", formC = "", bloqueC = "", renglonC = "", informeC2 = "", formC2 = "";
    /**
     * Parameters collected so far, in the order they were added; row i of modelParams shows
     * element i.
     */
    private ArrayList<UbicacionC> paramsTemp = new ArrayList<UbicacionC>();

    private void configVentanaC(){
        // Siguiente stays disabled until a location is fixed. Card B, whose button parses these
        // fields as ints, is therefore never reached while they are still empty.
        next.setEnabled(false);

        tableParams.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Reads the six combos into the shared location fields and unlocks Siguiente. Pressing it
        // again overwrites them, which affects only parameters added later.
        fixLocation.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                informeC = recuperarPrimerToken(informeComboC.getSelectedItem().toString());
                formC = recuperarPrimerToken(formComboC.getSelectedItem().toString());
                bloqueC = recuperarPrimerToken(bloqueComboC.getSelectedItem().toString());
                renglonC = recuperarPrimerToken(filaComboC.getSelectedItem().toString());

                informeC2 = recuperarPrimerToken(informeComboC2.getSelectedItem().toString());
                formC2 = recuperarPrimerToken(formComboC2.getSelectedItem().toString());

                System.out.println(informeC);
                System.out.println(formC);
                System.out.println(informeC2);
                System.out.println(formC2);
                System.out.println(bloqueC);
                System.out.println(renglonC);
                next.setEnabled(true);
            }
        });

        next.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                // Siguiente sits only on card A, so this always moves from card A to card B.
                paramDeckLayout.next(mazo);
            }
        });

        // Combines the fixed location with the two chosen columns into one UbicacionC. For
        // example, columns "2111 - B111" and "3111 - C111" become columna1 2111 and columna2 3111.
        addParamButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                String col1 = recuperarPrimerToken(columnaComboC.getSelectedItem().toString());
                String col2 = recuperarPrimerToken(columnaComboC2.getSelectedItem().toString());

                UbicacionC ubicCol = new UbicacionC();
                ubicCol.setInforme1(Integer.parseInt(informeC));
                ubicCol.setFormulario1(Integer.parseInt(formC));
                ubicCol.setBloque(Integer.parseInt(bloqueC));
                ubicCol.setRenglon(Integer.parseInt(renglonC));
                ubicCol.setInforme2(Integer.parseInt(informeC2));
                ubicCol.setFormulario2(Integer.parseInt(formC2));
                ubicCol.setColumna1(Integer.parseInt(col1));
                ubicCol.setColumna2(Integer.parseInt(col2));

                paramsTemp.add(ubicCol);

                // The table is emptied and refilled from the whole list so its rows stay in the
                // same order as paramsTemp.
                modelParams.setRowCount(0);
                
                for(UbicacionC elem : paramsTemp){
                    modelParams.addRow(new String[]{elem.toString()});
                }
            }
        });

        // Finalizar only closes the dialog. Collected parameters stay in paramsTemp until a build
        // or Liberar Funcion resets them.
        end.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                dialogC.dispose();
            }
        });
        
        // Uses the table's selected row as the list index. Both getSelectedRow calls return the
        // same row because removing from the list does not touch the table. With nothing selected
        // the index is -1, the list removal throws, and the empty catch leaves the list and the
        // table unchanged.
        delParam.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                try{
                    paramsTemp.remove(tableParams.getSelectedRow());
                    modelParams.removeRow(tableParams.getSelectedRow());
                }catch(Exception exc){}
            }
        });
        
        // Discards the parameters and location gathered so far without building anything.
        freeFunc.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                freeResourcesC();
            }
        });
        
        fijarLocPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Seven rows of two cells: six label/combo pairs, then the two buttons.
        fijarLocPane.setLayout(new GridLayout(7, 2, 10, 10));
        fijarLocPane.add(new JLabel("Informe"));
        fijarLocPane.add(informeComboC);
        fijarLocPane.add(new JLabel("Formulario"));
        fijarLocPane.add(formComboC);
        fijarLocPane.add(new JLabel("Bloque"));
        fijarLocPane.add(bloqueComboC);
        fijarLocPane.add(new JLabel("Renglon"));
        fijarLocPane.add(filaComboC);
        fijarLocPane.add(new JLabel("Informe 2"));
        fijarLocPane.add(informeComboC2);
        fijarLocPane.add(new JLabel("Formulario 2"));
        fijarLocPane.add(formComboC2);
        fijarLocPane.add(fixLocation);
        fijarLocPane.add(next);

        addParamPane.setBorder(BorderFactory.createEmptyBorder(70, 10, 70, 10));
        // Three rows of two cells: two label/combo pairs, then the two buttons.
        addParamPane.setLayout(new GridLayout(3, 2, 10, 10));
        addParamPane.add(new JLabel("Columna"));
        addParamPane.add(columnaComboC);
        addParamPane.add(new JLabel("Columna 2"));
        addParamPane.add(columnaComboC2);
        addParamPane.add(addParamButton);
        addParamPane.add(end);
        
        // Card A is added first, so first always returns the dialog to the location card.
        mazo.setLayout(paramDeckLayout);
        paramDeckLayout.addLayoutComponent(fijarLocPane, "A");
        paramDeckLayout.addLayoutComponent(addParamPane, "B");
        mazo.add(fijarLocPane, "A");
        mazo.add(addParamPane, "B");


        JScrollPane scroll = new JScrollPane(tableParams);
        modelParams.setColumnIdentifiers(new String[]{"Parámetros"});
        JPanel topContent = new JPanel();
        topContent.setLayout(new BorderLayout());
        topContent.add(scroll, BorderLayout.CENTER);
        topContent.add(delParam, BorderLayout.SOUTH);
        
        // Parameter list on top with the divider 180 pixels down, and the card panel below it.
        JSplitPane content = new JSplitPane(JSplitPane.VERTICAL_SPLIT, topContent, mazo);
        content.setDividerLocation(180);
        JPanel paneContent = new JPanel();
        paneContent.setLayout(new BorderLayout());
        paneContent.add(content, BorderLayout.CENTER);
        paneContent.add(freeFunc, BorderLayout.SOUTH);

        dialogC.setContentPane(paneContent);
        dialogC.setResizable(false);
        dialogC.setSize(400, 500);
        
    }

    /**
     * Reported-value location chosen in the VR dialog, each field holding the first token of its
     * combo. They are all empty until Ingresar Valor is pressed there.
     */
    private String monedaVR = "", tipoInfoVR = "", tipoFtoPucVR = "", informeVR = "", formVR = "", bloqueVR = "", columnaVR = "", renglonVR = "", nVR = "", periodoVR = "";

    private void configVentanaVR(){
        JPanel content = new JPanel();
        content.setLayout(new BorderLayout());

        resultVR.setEditable(false);
        resultVR.setHorizontalAlignment(JTextField.CENTER);

        JPanel locVRPane = new JPanel();

        // Stores each combo's code and shows the resulting location wrapped in VR(...) as
        // feedback. The crearUbicacionVR argument order puts columna before bloque, unlike the
        // on-screen order; the build handler passes the same fields in that same order.
        addLocVR.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                monedaVR = recuperarPrimerToken(monedaComboVR.getSelectedItem().toString());
                tipoInfoVR = recuperarPrimerToken(tipoInfoComboVR.getSelectedItem().toString());
                tipoFtoPucVR = recuperarPrimerToken(tipoFtoPucComboVR.getSelectedItem().toString());
                nVR = recuperarPrimerToken(nComboVR.getSelectedItem().toString());
                periodoVR = recuperarPrimerToken(periodoComboVR.getSelectedItem().toString());
                informeVR = recuperarPrimerToken(informeComboVR.getSelectedItem().toString());
                formVR = recuperarPrimerToken(formComboVR.getSelectedItem().toString());
                bloqueVR = recuperarPrimerToken(bloqueComboVR.getSelectedItem().toString());
                columnaVR = recuperarPrimerToken(columnaComboVR.getSelectedItem().toString());
                renglonVR = recuperarPrimerToken(filaComboVR.getSelectedItem().toString());

                System.out.println(STORMStr.crearUbicacionVR(monedaVR, tipoInfoVR, informeVR, tipoFtoPucVR, formVR, columnaVR, bloqueVR, renglonVR, nVR, periodoVR));
                resultVR.setText("VR(" + STORMStr.crearUbicacionVR(monedaVR, tipoInfoVR, informeVR, tipoFtoPucVR, formVR, columnaVR, bloqueVR, renglonVR, nVR, periodoVR) + ")");
            }
        });
        
        exitVR.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                dialogVR.dispose();
            }
        });

        locVRPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        // Eleven rows of two cells: ten label/combo pairs, then the two buttons.
        locVRPane.setLayout(new GridLayout(11, 2, 10, 10));
        locVRPane.add(new JLabel("Moneda"));
        locVRPane.add(monedaComboVR);
        locVRPane.add(new JLabel("Tipo de Información"));
        locVRPane.add(tipoInfoComboVR);
        locVRPane.add(new JLabel("Informe"));
        locVRPane.add(informeComboVR);
        locVRPane.add(new JLabel("Tipo Fto-Puc"));
        locVRPane.add(tipoFtoPucComboVR);
        locVRPane.add(new JLabel("Formulario"));
        locVRPane.add(formComboVR);
        locVRPane.add(new JLabel("Bloque"));
        locVRPane.add(bloqueComboVR);
        locVRPane.add(new JLabel("Columna"));
        locVRPane.add(columnaComboVR);
        locVRPane.add(new JLabel("Renglon"));
        locVRPane.add(filaComboVR);
        locVRPane.add(new JLabel("???"));
        locVRPane.add(nComboVR);
        locVRPane.add(new JLabel("Periodicidad"));
        locVRPane.add(periodoComboVR);
        locVRPane.add(addLocVR);
        locVRPane.add(exitVR);
        
        content.add(locVRPane, BorderLayout.CENTER);
        content.add(resultVR, BorderLayout.SOUTH);
        
        dialogVR.setContentPane(content);
        dialogVR.setResizable(false);
        dialogVR.setSize(300, 500);
    }

    /**
     * Assigned-value location chosen in the VA dialog; all fields are empty until Ingresar Valor
     * is pressed there.
     */
    private String informeVA = "", formVA = "", bloqueVA = "", columnaVA = "", renglonVA = "";

    private void configVentanaVA(){
        JPanel content = new JPanel();
        content.setLayout(new BorderLayout());
        result.setEditable(false);
        result.setHorizontalAlignment(JTextField.CENTER);

        JPanel locVAPane = new JPanel();

        // Follows the same pattern as the VR dialog with five location fields. The text shown as
        // VA(...) is only feedback.
        addLocVA.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                informeVA = recuperarPrimerToken(informeComboVA.getSelectedItem().toString());
                formVA = recuperarPrimerToken(formComboVA.getSelectedItem().toString());
                bloqueVA = recuperarPrimerToken(bloqueComboVA.getSelectedItem().toString());
                columnaVA = recuperarPrimerToken(columnaComboVA.getSelectedItem().toString());
                renglonVA = recuperarPrimerToken(filaComboVA.getSelectedItem().toString());
                
                result.setText("VA(" + STORMStr.crearUbicacionVA(informeVA, formVA, bloqueVA, columnaVA, renglonVA) + ")");
            }
        });
        
        exitVA.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                dialogVA.dispose();
            }
        });

        locVAPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        // Six rows of two cells: five label/combo pairs, then the two buttons.
        locVAPane.setLayout(new GridLayout(6, 2, 10, 10));
        locVAPane.add(new JLabel("Informe"));
        locVAPane.add(informeComboVA);
        locVAPane.add(new JLabel("Formulario"));
        locVAPane.add(formComboVA);
        locVAPane.add(new JLabel("Bloque"));
        locVAPane.add(bloqueComboVA);
        locVAPane.add(new JLabel("Columna"));
        locVAPane.add(columnaComboVA);
        locVAPane.add(new JLabel("Renglon"));
        locVAPane.add(filaComboVA);
        locVAPane.add(addLocVA);
        locVAPane.add(exitVA);
        
        content.add(locVAPane, BorderLayout.CENTER);
        content.add(result, BorderLayout.SOUTH);
        
        dialogVA.setContentPane(content);
        dialogVA.setResizable(false);
        dialogVA.setSize(300, 300);
    }
    
    /**
     * Column number entered in the Clm dialog, kept as text. It stays empty until a valid entry is
     * made and is passed both to ingresarColumna and to ingresarValorAsign.
     */
    private String clm = "";
    
    private void configVentanaClm() {
        
        JPanel clmValPane = new JPanel();
        
        // Parses only to validate. "007" passes and is stored as "007", while "12a" or " 5" fail
        // because parseInt does not trim. After a failure clm keeps its previous value and no
        // message is shown.
        addClm.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                try{
                    Integer.parseInt(clmText.getText());
                    clm = clmText.getText();
                }catch(NumberFormatException exc){}
            }
        });
        
        exitClm.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                dialogClm.dispose();
            }
        });
        
        clmValPane.setLayout(new GridLayout(2, 2, 10, 10));
        clmValPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        clmValPane.add(new JLabel("Ingrese el numero de la columna a recuperar"));
        clmValPane.add(clmText);
        clmValPane.add(addClm);
        clmValPane.add(exitClm);
        
        dialogClm.setContentPane(clmValPane);
        dialogClm.setResizable(false);
        dialogClm.setSize(600, 100);
    }

    /**
     * Comparison value from the Vlr dialog, validated the same way as clm; it stays empty until an
     * entry is accepted.
     */
    private String vlr = "";


    private void configVentanaVlr() {
        
        JPanel vlrValPane = new JPanel();
        
        // Accepts only text that Integer.parseInt takes. A signed value such as "-3" passes, while
        // a decimal such as "2.5" is ignored without any message.
        addVlr.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                try{
                    Integer.parseInt(vlrText.getText());
                    vlr = vlrText.getText();
                }catch(NumberFormatException exc){}
            }
        });
        
        exitVlr.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev){
                dialogVlr.dispose();
            }
        });
        
        vlrValPane.setLayout(new GridLayout(2, 2, 10, 10));
        vlrValPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        vlrValPane.add(new JLabel("Ingrese el numero de la columna a recuperar"));
        vlrValPane.add(vlrText);
        vlrValPane.add(addVlr);
        vlrValPane.add(exitVlr);
        
        dialogVlr.setContentPane(vlrValPane);
        dialogVlr.setResizable(false);
        dialogVlr.setSize(600, 100);
    }
    
    /**
     * Resets only the parameter dialog: back to card A, location fields cleared, a new empty list,
     * Siguiente disabled and the table emptied. informeC2 and formC2 keep their last values until
     * the next Fijar Localizacion overwrites them.
     */
    private void freeResourcesC(){
        paramDeckLayout.first(mazo);
        informeC = "";
        formC = "";
        bloqueC = "";
        renglonC = "";
        
        paramsTemp = new ArrayList<UbicacionC>();
        
        next.setEnabled(false);
        modelParams.setRowCount(0);
    }
    
    /**
     * Full reset after a build: every collected location, clm, vlr, both feedback texts, and the
     * parameter list and table. Combo selections, clmText, vlrText and the deck's button
     * visibility are left as they are.
     */
    private void freeResources(){        
        paramDeckLayout.first(mazo);
        informeC = "";
        informeC2 = "";
        formC = "";
        formC2 = "";
        bloqueC = "";
        renglonC = "";
        
        informeVA = "";
        formVA = "";
        bloqueVA = "";
        columnaVA = "";
        renglonVA = "";
        
        monedaVR = "";
        tipoInfoVR = "";
        tipoFtoPucVR = "";
        informeVR = "";
        formVR = "";
        bloqueVR = "";
        columnaVR = "";
        renglonVR = "";
        nVR = "";
        periodoVR = "";
        
        clm = "";
        vlr = "";

        result.setText("");
        resultVR.setText("");
        paramsTemp = new ArrayList<UbicacionC>();
        modelParams.setRowCount(0);
        next.setEnabled(false);
    }
    
    /**
     * Shows only the buttons the chosen function needs. FUENTE_VALOR_REPORTADO gets the
     * reported-value button, and any other fuente gets the parameter button. A modo other than -1
     * adds the column button, plus the comparison-value button for MODO_COMPARAR_COL_VALOR. With
     * modo -1, FUENTE_BUSQUEDA_ASIGN adds the column and assigned-value buttons. The build button
     * is always shown.
     */
    private JPanel visualizarDeck(int fuente, int modo){
        // Hides every button first so buttons shown for the previous template do not stay visible.
        addNewParam.setVisible(false);
        addValVA.setVisible(false);
        addValClm.setVisible(false);
        addValVlr.setVisible(false);
        addValVR.setVisible(false);
        buildFormula.setVisible(false);
        
        if (fuente!=STORMStr.FUENTE_VALOR_REPORTADO){
            
            addNewParam.setVisible(true);
        }else{
            
            addValVR.setVisible(true);
        }

        if (modo != -1){
            
            addValClm.setVisible(true);

            if (modo == STORMStr.MODO_COMPARAR_COL_VALOR){
                
                addValVlr.setVisible(true);
            }
        }else{
            
            if(fuente == STORMStr.FUENTE_BUSQUEDA_ASIGN){
                
                addValClm.setVisible(true);
                addValVA.setVisible(true);
            }
        }
        
        buildFormula.setVisible(true);
        return deck;
    }
    
    
    /**
     * Builds the variable pane. It must run after a successful parse because the rows come from
     * parser.handler.
     */
    public JPanel llenarTabla() throws ParseException{
        
        tablaVariables.addKeyListener(new KeyAdapter(){
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    
                }
            }
        });
               
        tablaVariables.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ListSelectionModel selModel = tablaVariables.getSelectionModel();

        // Selecting a row sets varActual and enables the function tree, which stays disabled until
        // then, so no template can be chosen without a target variable.
        selModel.addListSelectionListener(new ListSelectionListener(){    
            public void valueChanged(ListSelectionEvent e){
                ListSelectionModel modelo = tablaVariables.getSelectionModel();
                System.out.println(modelo.getMinSelectionIndex());
                // Clearing the selection also fires this listener; returning here keeps varActual
                // and the label on the last chosen variable.
                if (modelo.isSelectionEmpty())
                    return;
                varActual = tablaVariables.getValueAt(modelo.getMinSelectionIndex(), 0).toString();
      
                varActualLabel.setText("Variable Seleccionada: " + varActual);
                treeFuncs.setEnabled(true);
            }       
            
        });
        
        
        JPanel paneContent = new JPanel();
        paneContent.setLayout(new BorderLayout());
        JScrollPane panel = new JScrollPane(tablaVariables);
        paneContent.add(panel, BorderLayout.CENTER);
        paneContent.add(varActualLabel, BorderLayout.NORTH);
        paneContent.add(generarFormula, BorderLayout.SOUTH);
        
        Object[] columnData = parser.handler.getVariableArray();
        
        // Adding the first column sets the row count to the number of variables, with one name per
        // row.
        modeloTabla.addColumn("Variable", columnData);
        // The one-element array of null leaves every Valor cell null until a build writes formula
        // text into it. With no variables, it creates a single row of nulls.
        modeloTabla.addColumn("Valor", new String[1]);
        
        tablaVariables.getColumn("Valor").setPreferredWidth(400);
        
        return paneContent;
    }

    /**
     * Builds the catalogue of function templates: report and database groups, each split by match
     * kind and then by mode, plus the reported-value and assign-search entries at the top level.
     */
    public JScrollPane generarJTreeFunciones() throws STORMStrException{
        
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Funciones");

        DefaultMutableTreeNode valorRep = new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_VALOR_REPORTADO));
        
        DefaultMutableTreeNode busquedaAsign = new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_BUSQUEDA_ASIGN));
        
            
            DefaultMutableTreeNode ubicacionRep = new DefaultMutableTreeNode("Buscar en Información Reportada");
                // Match-level nodes also hold a STORMStr, so they are selectable functions too and
                // not only headers.
                DefaultMutableTreeNode ubicacionRepUnique = new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_REPORTE, STORMStr.MATCH_UNICO_VALOR));
                    DefaultMutableTreeNode ubicacionRepUniqueGetVal = new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_REPORTE, STORMStr.MATCH_UNICO_VALOR, STORMStr.MODO_RETORNAR_COL));
                    DefaultMutableTreeNode ubicacionRepUniqueCompVal =  new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_REPORTE, STORMStr.MATCH_UNICO_VALOR, STORMStr.MODO_COMPARAR_COL_VALOR));
                ubicacionRepUnique.add(ubicacionRepUniqueGetVal);
                ubicacionRepUnique.add(ubicacionRepUniqueCompVal);
            ubicacionRep.add(ubicacionRepUnique);
                DefaultMutableTreeNode ubicacionRepAny = new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_REPORTE, STORMStr.MATCH_AL_MENOS_UNO));
                    DefaultMutableTreeNode ubicacionRepAnyGetVal = new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_REPORTE, STORMStr.MATCH_AL_MENOS_UNO, STORMStr.MODO_RETORNAR_COL));
                    DefaultMutableTreeNode ubicacionRepAnyCompVal = new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_REPORTE, STORMStr.MATCH_AL_MENOS_UNO, STORMStr.MODO_COMPARAR_COL_VALOR));
                ubicacionRepAny.add(ubicacionRepAnyGetVal);
                ubicacionRepAny.add(ubicacionRepAnyCompVal);
            ubicacionRep.add(ubicacionRepAny);
        root.add(ubicacionRep);
            
            
            DefaultMutableTreeNode ubicacionDB = new DefaultMutableTreeNode("Buscar en Base de Datos");
                DefaultMutableTreeNode ubicacionDBUnique = new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_BD, STORMStr.MATCH_UNICO_VALOR));
                    DefaultMutableTreeNode ubicacionDBUniqueGetVal = new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_BD, STORMStr.MATCH_UNICO_VALOR, STORMStr.MODO_RETORNAR_COL));
                    DefaultMutableTreeNode ubicacionDBUniqueCompVal =  new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_BD, STORMStr.MATCH_UNICO_VALOR, STORMStr.MODO_COMPARAR_COL_VALOR));
                ubicacionDBUnique.add(ubicacionDBUniqueGetVal);
                ubicacionDBUnique.add(ubicacionDBUniqueCompVal);
            ubicacionDB.add(ubicacionDBUnique);
                DefaultMutableTreeNode ubicacionDBAny = new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_BD, STORMStr.MATCH_AL_MENOS_UNO));
                    DefaultMutableTreeNode ubicacionDBAnyGetVal = new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_BD, STORMStr.MATCH_AL_MENOS_UNO, STORMStr.MODO_RETORNAR_COL));
                    DefaultMutableTreeNode ubicacionDBAnyCompVal = new DefaultMutableTreeNode(new STORMStr(STORMStr.FUENTE_BD, STORMStr.MATCH_AL_MENOS_UNO, STORMStr.MODO_COMPARAR_COL_VALOR));
                ubicacionDBAny.add(ubicacionDBAnyGetVal);
                ubicacionDBAny.add(ubicacionDBAnyCompVal);
            ubicacionDB.add(ubicacionDBAny);
        root.add(ubicacionDB);
        
        root.add(valorRep);
        root.add(busquedaAsign);

        treeFuncs = new JTree(root);
        // Disabled until a variable is chosen in the table.
        treeFuncs.setEnabled(false);
        
        //Se ejecuta cuando se selecciona un nodo
        treeFuncs.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                try{
                    // getLastSelectedPathComponent returns null when the selection is cleared. The
                    // NullPointerException that follows is caught and ignored.
                    DefaultMutableTreeNode nodoSeleccionado = (DefaultMutableTreeNode) treeFuncs.getLastSelectedPathComponent();

                    // The root and group nodes carry Strings, so selecting them changes nothing.
                    if (!(nodoSeleccionado.getUserObject() instanceof STORMStr)) {
                        return;
                    }
                    STORMStr tipoForm = (STORMStr)nodoSeleccionado.getUserObject();
                   
                    // The template is copied field by field into a new STORMStr, so building a
                    // function never changes the object stored in the tree.
                    funcionActual = new STORMStr();
                    funcionActual.setTipoFuente(tipoForm.getTipoFuente());
                    funcionActual.setTipoMatch(tipoForm.getTipoMatch());
                    funcionActual.setModo(tipoForm.getModo());
                    funcionActual.setTipo(tipoForm.getTipo());
                    funcionActual.setNomFormula(tipoForm.getNomFormula());

                    // Shows the deck buttons for this source and mode. For example, FUENTE_BD with
                    // MODO_COMPARAR_COL_VALOR shows the parameter, column, comparison-value and
                    // build buttons.
                    visualizarDeck(tipoForm.getTipoFuente(), tipoForm.getModo());
                    
                }catch(NullPointerException exc){
                }
            }
        });
        // Only one template can be selected at a time, matching the single funcionActual.
        treeFuncs.getSelectionModel().setSelectionMode (TreeSelectionModel.SINGLE_TREE_SELECTION);
        JScrollPane panel = new JScrollPane(treeFuncs);
        return panel;
    }
    public static void main (String[] args){
        // Must run before the frame is created for the decoration to apply to it.
        JFrame.setDefaultLookAndFeelDecorated(true);
        new AsignacionGUI();

    }
}
