#!/usr/bin/env bash
# Installs Debian's mariadb-server when it is missing, starts mariadbd on localhost with its data
# under a temp dir, and creates the reminisce database, its user and the tables of schema.sql.
# Running it again while the server is up does no harm.
set -e
cd "$(dirname "$0")/.."

dir=/tmp/reminisce-mariadb
socket="$dir/mariadbd.sock"

if ! command -v mariadbd > /dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi

if ! mariadb-admin --socket="$socket" ping > /dev/null 2>&1; then
    if [ ! -d "$dir/data/mysql" ]; then
        mkdir -p "$dir/data"
        mariadb-install-db --no-defaults --user=root --datadir="$dir/data" --skip-test-db > "$dir/install.log"
    fi
    nohup mariadbd --no-defaults --user=root --datadir="$dir/data" --socket="$socket" \
        --pid-file="$dir/mariadbd.pid" --bind-address=localhost --port=3306 \
        --log-error="$dir/error.log" > /dev/null 2>&1 &
    for _ in $(seq 60); do
        mariadb-admin --socket="$socket" ping > /dev/null 2>&1 && break
        sleep 1
    done
    mariadb-admin --socket="$socket" ping > /dev/null
fi

mariadb --socket="$socket" <<'SQL'
CREATE DATABASE IF NOT EXISTS reminisce CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'reminisce'@'localhost' IDENTIFIED BY 'reminisce';
GRANT ALL ON reminisce.* TO 'reminisce'@'localhost';
SQL
mariadb --socket="$socket" reminisce < src/main/resources/schema.sql
echo "MariaDB is up on localhost:3306, database reminisce"
