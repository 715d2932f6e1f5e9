-- Stand-in: the local MariaDB for both databases, NULCougar for the SQL Server source and nulacs_db_prod1 for the MySQL target.
CREATE DATABASE IF NOT EXISTS NULCougar;
CREATE OR REPLACE TABLE NULCougar.sample (id INT PRIMARY KEY, name VARCHAR(50), city VARCHAR(50));
INSERT INTO NULCougar.sample VALUES (1, 'Ann', 'Oslo'), (2, 'Bob', 'Rome'), (3, 'Cy', 'Lima');
CREATE USER IF NOT EXISTS dbuser IDENTIFIED BY '<DB_PASSWORD>';
GRANT ALL ON NULCougar.* TO dbuser;
CREATE DATABASE IF NOT EXISTS nulacs_db_prod1;
CREATE USER IF NOT EXISTS adms_user IDENTIFIED BY '<MYSQL_PASSWORD>';
GRANT ALL ON nulacs_db_prod1.* TO adms_user;
