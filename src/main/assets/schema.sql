-- HF analysis of Karmi Flotillas: one table a data file the program reads or writes, with the items
-- it uses (its code and the SQL of its queries). Column types: TEXT, INTEGER, REAL, CURRENCY,
-- BOOLEAN (1/0), DATE (YYYYMMDD), TIME (HHMMSSCC), DATETIME (YYYYMMDDHHMMSSCC), BLOB.
-- The unique key of a file is its PRIMARY KEY; a composite key is an index named like the key item.
-- The engine creates at start what a database lacks (tables, columns, indexes).

CREATE TABLE Articulos (
	ArticulosID TEXT PRIMARY KEY,
	Nombre TEXT
);

CREATE TABLE Bombas_Empleado (
	Bombas_EmpleadoID TEXT PRIMARY KEY,
	EmpleadosID TEXT,
	TiendasID TEXT,
	NoBomba INTEGER,
	Activo BOOLEAN
);
CREATE INDEX EmpleadosIDTiendasIDNoBomba ON Bombas_Empleado (EmpleadosID, TiendasID, NoBomba);

CREATE TABLE BombasGasolinas (
	BombasGasolinasID TEXT PRIMARY KEY,
	Bomba INTEGER,
	Magna BOOLEAN,
	Premium BOOLEAN,
	Diesel BOOLEAN
);

CREATE TABLE Bonos_Pendientes (
	Bonos_PendientesID TEXT PRIMARY KEY,
	ArticulosID TEXT,
	ClientesID TEXT,
	TiendasID TEXT,
	Bomba INTEGER,
	Litros REAL,
	Importe CURRENCY,
	Precio CURRENCY,
	Memo3 TEXT
);

CREATE TABLE Clientes (
	ClientesID TEXT PRIMARY KEY,
	RazonSocial TEXT,
	Codigo TEXT,
	RFC TEXT,
	EmpresasID TEXT,
	Activo BOOLEAN
);

CREATE TABLE ClientesConfig (
	ClientesID TEXT PRIMARY KEY,
	SaldoTarjeta BOOLEAN
);

CREATE TABLE ClientesCreditos (
	ClientesCreditosID TEXT PRIMARY KEY,
	ClientesID TEXT,
	TiposCreditosID TEXT,
	Saldo CURRENCY,
	LimiteCredito CURRENCY,
	Activo BOOLEAN,
	ManejaEmpresa BOOLEAN
);

CREATE TABLE ClientesDatos (
	ClientesID TEXT PRIMARY KEY,
	Parametro TEXT
);

CREATE TABLE Conductores (
	ConductoresID TEXT PRIMARY KEY,
	NombreCompleto TEXT,
	NoLicencia TEXT
);

CREATE TABLE Consumos_Autorizados (
	Consumos_AutorizadosID TEXT PRIMARY KEY,
	TiendasID TEXT,
	Estatus TEXT,
	Activo BOOLEAN,
	Contado BOOLEAN,
	Pesos BOOLEAN,
	ArticulosID_Autorizo TEXT,
	FechaCarga_Autorizo DATETIME,
	UsuarioID_Autorizo TEXT,
	Bomba INTEGER,
	Importe_Autorizo CURRENCY,
	Litros_Autorizo REAL,
	Precio_Autorizo CURRENCY,
	UsuariosID TEXT,
	FechaCarga DATETIME,
	FechaRegistro DATETIME
);

CREATE TABLE Consumos_AutorizadosPendientes (
	Consumos_AutorizadosPendientesID TEXT PRIMARY KEY,
	TiendasID TEXT,
	Bomba INTEGER,
	Contado BOOLEAN,
	Pesos BOOLEAN,
	ArticulosID TEXT,
	FechaCarga DATETIME,
	UsuariosID TEXT,
	Importe CURRENCY,
	Litros REAL,
	Precio CURRENCY
);

CREATE TABLE ConsumosGasolina (
	ConsumosGasolinaID TEXT PRIMARY KEY,
	TarjetasID TEXT,
	VehiculosID TEXT,
	ConductoresID TEXT,
	TiendasID TEXT,
	ArticulosID TEXT,
	UsuariosID TEXT,
	FechaHora DATETIME,
	Importe CURRENCY,
	Saldo CURRENCY,
	SaldoRestringido CURRENCY,
	Precio CURRENCY,
	IVA REAL,
	IEPS CURRENCY,
	Litros REAL,
	Odometro INTEGER,
	Rendimiento REAL,
	PorPagar BOOLEAN,
	DescripcionAcceso TEXT
);

CREATE TABLE CorreosPorEnviarMovil (
	CorreosPorEnviarMovilID TEXT PRIMARY KEY,
	Titulo TEXT,
	Cuerpo TEXT,
	CorreoPrincipal TEXT,
	MensajeInterno TEXT
);

CREATE TABLE DatosTemporalesTarjetas (
	DatosTemporalesTarjetasID TEXT PRIMARY KEY,
	Tarjetas_AccesosID TEXT,
	TiendasID TEXT,
	ArticulosID TEXT,
	Litros REAL,
	Odometro INTEGER
);
CREATE INDEX Tarjetas_AccesosIDTiendasID ON DatosTemporalesTarjetas (Tarjetas_AccesosID, TiendasID);

CREATE TABLE Departamentos_Tarjetas (
	Departamentos_TarjetasID TEXT PRIMARY KEY,
	TarjetasID TEXT,
	FLO_DepartamentosID TEXT
);

CREATE TABLE Empleados (
	EmpleadosID TEXT PRIMARY KEY,
	NoEmpleado TEXT,
	EmpresasID TEXT,
	PuestosID TEXT,
	TiendasID TEXT,
	Nombre TEXT,
	ApellidoPaterno TEXT,
	ApellidoMaterno TEXT,
	NombreCompleto TEXT,
	InternalVersion INTEGER,
	Activo BOOLEAN
);

CREATE TABLE FirmaMovimiento (
	FirmaMovimientoID TEXT PRIMARY KEY,
	Nombres TEXT,
	ApellidoPaterno TEXT,
	ApellidoMaterno TEXT,
	Archivo TEXT,
	ArchivoID TEXT,
	App_ID TEXT,
	UsuarioID TEXT,
	Tipo TEXT,
	Firma BLOB,
	Fecha DATETIME
);

CREATE TABLE FLO_Departamentos (
	FLO_DepartamentosID TEXT PRIMARY KEY,
	Nombre TEXT
);

CREATE TABLE FLO_Log (
	FLO_LogID TEXT PRIMARY KEY,
	FLO_TipoLogID TEXT,
	FLO_AppLogID TEXT,
	Descripcion TEXT,
	Archivo TEXT,
	ArchivoID TEXT,
	Fecha DATETIME,
	UsuariosID TEXT,
	InternalVersion INTEGER
);

CREATE TABLE FLO_Log_Cliente (
	FLO_Log_ClienteID TEXT PRIMARY KEY,
	FLO_TipoLogID TEXT,
	FLO_AppLogID TEXT,
	ClientesID TEXT,
	Descripcion TEXT,
	Archivo TEXT,
	ArchivoID TEXT,
	Anterior TEXT,
	Nuevo TEXT,
	Anterior_Rel TEXT,
	Nuevo_Rel TEXT,
	Archivo_Rel TEXT,
	Archivo_ID_Rel TEXT,
	Fecha DATETIME,
	UsuariosID TEXT,
	InternalVersion INTEGER
);

CREATE TABLE Folios (
	FoliosID TEXT PRIMARY KEY,
	UltimoFolio TEXT
);

CREATE TABLE GB_ConsumoPendiente (
	GB_ConsumoPendienteID TEXT PRIMARY KEY,
	RFID TEXT,
	Bomba TEXT,
	Litros REAL,
	ArticuloID TEXT,
	GB_ChipID TEXT,
	GB_ProductoID TEXT,
	Kilometraje INTEGER,
	Memo1 TEXT,
	Memo2 TEXT,
	Memo3 TEXT
);

CREATE TABLE GB_Organizacion (
	GB_OrganizacionID TEXT PRIMARY KEY,
	Nombre TEXT,
	ClientesID TEXT
);

CREATE TABLE ImpuestosArticulos (
	ArticulosID TEXT PRIMARY KEY,
	Importe CURRENCY
);

CREATE TABLE Kardex (
	KardexID TEXT PRIMARY KEY,
	Fecha DATETIME,
	Cantidad REAL,
	TiendasID TEXT,
	ArticulosID TEXT,
	Total CURRENCY,
	Tipo_KardexID TEXT,
	MovimientoID TEXT,
	MovimientoESID TEXT,
	UsuarioLogeadoID TEXT,
	Tipos_Entrada_InventariosID TEXT,
	Tipos_Salidas_InventariosID TEXT,
	InternalVersion INTEGER
);

CREATE TABLE Kardex_Ultimos_Movimientos (
	Kardex_Ultimos_MovimientosID TEXT PRIMARY KEY,
	PV_ArticulosID TEXT,
	Cantidad REAL,
	InternalVersion INTEGER
);

CREATE TABLE LogConsumo (
	LogConsumoID TEXT PRIMARY KEY,
	Proceso TEXT,
	Descripcion TEXT,
	FechaHora DATETIME,
	TarjetasID TEXT,
	TiendasID TEXT,
	UsuariosID TEXT,
	Memo1 TEXT,
	Memo2 TEXT,
	InternalVersion INTEGER
);

CREATE TABLE MarcasVehiculos (
	MarcasVehiculosID TEXT PRIMARY KEY,
	Nombre TEXT
);

CREATE TABLE ModelosVehiculos (
	ModelosVehiculosID TEXT PRIMARY KEY,
	MarcasVehiculosID TEXT,
	Nombre TEXT
);

CREATE TABLE Parametros_Estacion_Local (
	Parametros_Estacion_LocalID TEXT PRIMARY KEY,
	NombreEquipo TEXT
);

CREATE TABLE ParametrosGasolineras (
	ParametrosGasolinerasID TEXT PRIMARY KEY,
	Valor TEXT
);

CREATE TABLE ParametrosIni (
	ParametrosIniID TEXT PRIMARY KEY,
	Parametro TEXT,
	Valor TEXT,
	TiendasID TEXT,
	EstacionesID TEXT
);
CREATE UNIQUE INDEX ParametroEstacionesID ON ParametrosIni (Parametro, EstacionesID);

CREATE TABLE ParametrosIniConfig (
	Parametro TEXT PRIMARY KEY,
	ValorDefault TEXT
);

CREATE TABLE PerfilesTarjetasHorarios (
	PerfilesTarjetasHorariosID TEXT PRIMARY KEY,
	Lunes BOOLEAN,
	Martes BOOLEAN,
	Miercoles BOOLEAN,
	Jueves BOOLEAN,
	Viernes BOOLEAN,
	Sabado BOOLEAN,
	Domingo BOOLEAN,
	HoraEntradaLunes TIME,
	HoraSalidaLunes TIME,
	HoraEntradaMartes TIME,
	HoraSalidaMartes TIME,
	HoraEntradaMiercoles TIME,
	HoraSalidaMiercoles TIME,
	HoraEntradaJueves TIME,
	HoraSalidaJueves TIME,
	HoraEntradaViernes TIME,
	HoraSalidaViernes TIME,
	HoraEntradaSabado TIME,
	HoraSalidaSabado TIME,
	HoraEntradaDomingo TIME,
	HoraSalidaDomingo TIME,
	SinRestrinccion BOOLEAN,
	ValidarPlacas BOOLEAN,
	RequiereIdentificacion BOOLEAN,
	RequiereNoLicencia BOOLEAN
);

CREATE TABLE PerfilesTarjetasTurnos (
	PerfilesTarjetasTurnosID TEXT PRIMARY KEY,
	Nombre TEXT,
	Activo BOOLEAN,
	Lunes BOOLEAN,
	Martes BOOLEAN,
	Miercoles BOOLEAN,
	Jueves BOOLEAN,
	Viernes BOOLEAN,
	Sabado BOOLEAN,
	Domingo BOOLEAN,
	HoraTurnoInicio TIME,
	HoraTurnoFinal TIME
);

CREATE TABLE PerfilesTurnos (
	PerfilesTurnosID TEXT PRIMARY KEY,
	Activo BOOLEAN,
	PerfilesTarjetasTurnosID TEXT,
	PerfilesTarjetasHorariosID TEXT
);

CREATE TABLE Precio_Articulos (
	Precio_ArticulosID TEXT PRIMARY KEY,
	TiendasID TEXT,
	ArticulosID TEXT,
	Precio CURRENCY,
	InternalVersion INTEGER
);

CREATE TABLE Precio_Articulos_Tiendas (
	Precio_Articulos_TiendasID TEXT PRIMARY KEY,
	TiendasID TEXT,
	ArticulosID TEXT,
	Precio CURRENCY,
	PrecioConIVA CURRENCY
);

CREATE TABLE Precio_Plaza (
	Precio_PlazaID TEXT PRIMARY KEY,
	PlazasID TEXT,
	ArticulosID TEXT,
	Precio CURRENCY,
	PrecioConIVA CURRENCY,
	Activo BOOLEAN
);

CREATE TABLE PrecioArticulosGenerales (
	PrecioArticulosGeneralesID TEXT PRIMARY KEY,
	ArticulosID TEXT,
	Precio CURRENCY,
	PrecioConIVA CURRENCY,
	Tiendas TEXT,
	Plazas TEXT
);

CREATE TABLE Procesos_Pendientes (
	Procesos_PendientesID TEXT PRIMARY KEY,
	Tipo TEXT,
	Archivo TEXT,
	ArchivoID TEXT,
	Descripcion TEXT,
	Parametros TEXT,
	Fecha DATETIME,
	InternalVersion INTEGER,
	Memo1 TEXT,
	Memo2 TEXT
);

CREATE TABLE Puestos (
	PuestosID TEXT PRIMARY KEY,
	Nombre TEXT,
	Nivel INTEGER
);

CREATE TABLE Tarjetas (
	TarjetasID TEXT PRIMARY KEY,
	ClientesID TEXT,
	NumeroTarjeta TEXT,
	TiposTarjetasAccesosID TEXT,
	Activo BOOLEAN
);

CREATE TABLE Tarjetas_Accesos (
	Tarjetas_AccesosID TEXT PRIMARY KEY,
	TarjetasID TEXT,
	VehiculosID TEXT,
	ConductoresID TEXT,
	PerfilesTarjetasHorariosID TEXT
);

CREATE TABLE TarjetasDatos (
	TarjetasID TEXT PRIMARY KEY,
	Conexion TEXT,
	Memo3 TEXT
);

CREATE TABLE TarjetasRFID (
	Numero TEXT PRIMARY KEY,
	TarjetasID TEXT
);

CREATE TABLE TarjetasTiendas (
	TarjetasTiendasID TEXT PRIMARY KEY,
	TarjetasID TEXT,
	TiendasID TEXT,
	Activo BOOLEAN
);

CREATE TABLE Tiendas (
	TiendasID TEXT PRIMARY KEY,
	Nombre TEXT,
	Telefono TEXT,
	CorreoElectronico TEXT,
	NoES TEXT,
	UbicacionesID TEXT,
	DivisionesID TEXT,
	EmpresasID TEXT
);

CREATE TABLE Tiendas_Configuracion (
	TiendasID TEXT PRIMARY KEY,
	IVA REAL
);

CREATE TABLE Ubicaciones (
	UbicacionesID TEXT PRIMARY KEY,
	PlazasID TEXT
);

CREATE TABLE Usuarios (
	UsuariosID TEXT PRIMARY KEY,
	NombreUsuario TEXT,
	Password TEXT,
	PasswordAutorizacion TEXT,
	EmpleadosID TEXT,
	Tipos_UsuariosID TEXT
);

CREATE TABLE Vehiculos (
	VehiculosID TEXT PRIMARY KEY,
	ClientesID TEXT,
	Placas TEXT,
	NumeroEconomico TEXT,
	Descripcion TEXT,
	Color TEXT,
	Anio INTEGER,
	ModelosVehiculosID TEXT,
	TiposVehiculosID TEXT,
	TipoMotoresVehiculosID TEXT,
	EsUnidadMetrica BOOLEAN,
	ControlaOdometro BOOLEAN,
	Activo BOOLEAN
);
