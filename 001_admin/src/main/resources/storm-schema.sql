-- Esquema que leen y escriben las fachadas de 001_admin y TestMain. DBManager lo corre al abrir
-- cada conexion (INIT=RUNSCRIPT en storm-db.properties), asi que una base nueva queda lista.
-- Las columnas siguen el orden en que el codigo las lee por posicion (row.get(n)); las que
-- ninguna fachada nombra llevan el nombre strcampoN de su posicion. Los codigos que se calculan
-- con MAX(...) + 1 son numericos; el resto es texto, fechas como 'yyyy-MM-dd'. Las tablas de
-- referencia que una lista de parametros del sistema puede nombrar declaran su llave primaria,
-- que ParamsFacadeImpl busca para editar y eliminar.

CREATE TABLE IF NOT EXISTS str_grl_areas (
    strcodare VARCHAR(20) PRIMARY KEY, strnomare VARCHAR(200), strcodsec VARCHAR(20));

CREATE TABLE IF NOT EXISTS str_grl_entidades (
    strnitso VARCHAR(20) PRIMARY KEY, strnomsoc VARCHAR(200), strpasswd VARCHAR(100), stremail VARCHAR(200),
    strtipoayu VARCHAR(20), strpalabra VARCHAR(200), strtel1 VARCHAR(50), strtel2 VARCHAR(50),
    strdir VARCHAR(200), strtipid VARCHAR(20), strnatjur VARCHAR(20), numid VARCHAR(20));

CREATE TABLE IF NOT EXISTS str_grl_entidades_contra (
    strcodare VARCHAR(20), strnitso VARCHAR(20));

CREATE TABLE IF NOT EXISTS str_grl_periodicida (
    strcodper VARCHAR(20) PRIMARY KEY, strdesper VARCHAR(200), strtipper VARCHAR(20), strnumdia VARCHAR(20));

CREATE TABLE IF NOT EXISTS str_grl_monedas (
    strcodmon VARCHAR(20) PRIMARY KEY, strnommon VARCHAR(200));

CREATE TABLE IF NOT EXISTS str_grl_informes (
    strcotiin VARCHAR(20) PRIMARY KEY, strnotiin VARCHAR(200), strcampo2 VARCHAR(200), strrel VARCHAR(200));

CREATE TABLE IF NOT EXISTS str_grl_tip_formula (
    strcotifo VARCHAR(20) PRIMARY KEY, stridefor VARCHAR(200));

CREATE TABLE IF NOT EXISTS str_grl_tip_doc (
    strcodigo VARCHAR(20) PRIMARY KEY, strnombre VARCHAR(200));

CREATE TABLE IF NOT EXISTS str_grl_formulas (
    strcotifo VARCHAR(20), strcodefo VARCHAR(20), strtipind VARCHAR(20), strdedefo VARCHAR(200),
    strdeffor VARCHAR(1000000), strexpind VARCHAR(200), strestfor VARCHAR(20), strexdefo VARCHAR(2000),
    straplsrv VARCHAR(20), straplvar VARCHAR(20), strcodfor VARCHAR(20), strcounca VARCHAR(20),
    straplbl VARCHAR(20) DEFAULT '0' NOT NULL, strlanguage VARCHAR(20));

CREATE TABLE IF NOT EXISTS str_grl_formatos (
    strcodfor VARCHAR(20), strnomfor VARCHAR(200), strnumuca VARCHAR(20), strnumcol VARCHAR(20),
    strtipfor VARCHAR(20), stratrprt VARCHAR(200), strtipo VARCHAR(20), strcampo7 VARCHAR(200),
    strcampo8 VARCHAR(200), strcampo9 VARCHAR(200), strjerarq VARCHAR(20) DEFAULT '0' NOT NULL,
    strobliga VARCHAR(20) DEFAULT '0' NOT NULL);

CREATE TABLE IF NOT EXISTS str_grl_columnas (
    strcodfor VARCHAR(20), strcodcol INT, strnomcol VARCHAR(200), strcodddw VARCHAR(20),
    strordimp VARCHAR(20), strtipcol VARCHAR(20), strsectab VARCHAR(20), strcolsum VARCHAR(20),
    strcolobl VARCHAR(20), strcoledi VARCHAR(20), strcolvis VARCHAR(20));

CREATE TABLE IF NOT EXISTS str_grl_ucaptura (
    strcodfor VARCHAR(20), strcounca INT, strnounca VARCHAR(200), strnumren VARCHAR(20),
    strtipuca VARCHAR(20));

CREATE TABLE IF NOT EXISTS str_grl_renglones (
    strcodfor VARCHAR(20), strcounca VARCHAR(20), strcodren VARCHAR(20), strnomren VARCHAR(200),
    strtipren VARCHAR(20), strsigno VARCHAR(20));

CREATE TABLE IF NOT EXISTS str_grl_celdas_fto (
    strcodfor VARCHAR(20), strcodcol VARCHAR(20), strcounca VARCHAR(20), strcodren VARCHAR(20),
    strcodddw VARCHAR(20), strfecini VARCHAR(10), strfecfin VARCHAR(10), strsigno VARCHAR(20),
    strpuc VARCHAR(50), strtabla VARCHAR(50), strrubro VARCHAR(50), strcodlis VARCHAR(20),
    strcampo12 VARCHAR(200), strcampo13 VARCHAR(200), strcampo14 VARCHAR(200),
    strmaxcar VARCHAR(20), strformat VARCHAR(50), strcarper VARCHAR(200));

CREATE TABLE IF NOT EXISTS str_grl_evento_celda (
    strcodfor VARCHAR(20), strcodcol VARCHAR(20), strcounca VARCHAR(20), strcodren VARCHAR(20),
    strcotifo VARCHAR(20), strcodefo VARCHAR(20));

CREATE TABLE IF NOT EXISTS str_grl_parametros (
    strcategoria VARCHAR(200), strnivel VARCHAR(20), strdato VARCHAR(200), strcampo3 VARCHAR(200),
    strorden INT, strcodlis VARCHAR(20), strestado VARCHAR(20));

CREATE TABLE IF NOT EXISTS str_grl_lista (
    strcodlis INT, strnomlis VARCHAR(200));

CREATE TABLE IF NOT EXISTS str_tra_listparam (
    strcodlis VARCHAR(20), strcodpar INT, strnompar VARCHAR(200));

CREATE TABLE IF NOT EXISTS str_tra_fto_1 (
    strcodfor VARCHAR(20));

-- Donde aplican las formulas; strtipapl 0 es aplicacion y 1 excepcion, area 99 y entidad
-- 999999999 son comodines.
CREATE TABLE IF NOT EXISTS str_rel_formula (
    strcodare VARCHAR(20), strnitso VARCHAR(20), strcotifo VARCHAR(20), strcodefo VARCHAR(20),
    strcotiin VARCHAR(20), strfecini VARCHAR(10), strcodper VARCHAR(20), strcodnat VARCHAR(20),
    strfecfin VARCHAR(10), strinpeso VARCHAR(20), strtipapl VARCHAR(1), strcodfase VARCHAR(20),
    strorden VARCHAR(20));

CREATE TABLE IF NOT EXISTS str_rel_ftos (
    strcodfor VARCHAR(20), strnitso VARCHAR(20), strcodare VARCHAR(20));

-- Donde aplican los formatos, con los mismos tipos y comodines.
CREATE TABLE IF NOT EXISTS str_ctl_reg2_enviar (
    strcodare VARCHAR(20), strnitso VARCHAR(20), strcodinf VARCHAR(20), strcotiin VARCHAR(20),
    strcodmon VARCHAR(20), strpatfor VARCHAR(20), strcodper VARCHAR(20), strfecini VARCHAR(10),
    strfecfin VARCHAR(10), strcodest VARCHAR(20), strtipapl VARCHAR(1));

CREATE TABLE IF NOT EXISTS str_ctl_reg2_recibi (
    strpatfor VARCHAR(20), strfecbal VARCHAR(10), strcotiin VARCHAR(20), strnitso VARCHAR(20));

-- Las vistas muestran las aplicaciones y excepciones sin comodines.
CREATE VIEW IF NOT EXISTS str_view_aplica AS SELECT * FROM str_ctl_reg2_enviar
    WHERE strtipapl = '0' AND strcodare <> '99' AND strnitso <> '999999999';

CREATE VIEW IF NOT EXISTS str_view_exc AS SELECT * FROM str_ctl_reg2_enviar
    WHERE strtipapl = '1' AND strcodare <> '99' AND strnitso <> '999999999';

CREATE VIEW IF NOT EXISTS str_view_apl_formula AS SELECT * FROM str_rel_formula
    WHERE strcodare <> '99' AND strnitso <> '999999999';

CREATE VIEW IF NOT EXISTS str_view_apl_formula_exc AS SELECT * FROM str_rel_formula
    WHERE strtipapl = '1' AND strcodare <> '99' AND strnitso <> '999999999';
