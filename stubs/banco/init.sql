-- Stand-in database: H2 runs the script itself, which keeps the Java source of its functions whole.
RUNSCRIPT FROM 'stubs/banco/websupport.sql';
