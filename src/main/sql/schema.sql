-- Tables of the program, in PostgreSQL. Loading it again keeps what is stored.

-- keys of the named sequences: nextkey is the next key handed out
create table if not exists sequencegen (
  name varchar(64) primary key,
  nextkey integer not null
);
insert into sequencegen (name, nextkey) values ('REPORTDEF', 1) on conflict do nothing;

create table if not exists reportdef (
  reportid integer primary key,
  name varchar(256) not null,
  ownerid integer,
  groupid integer,
  serverid integer,
  reporttype integer,
  datecreated timestamp,
  properties text,
  isscheduled integer
);

create table if not exists server (
  serverid integer primary key,
  servername varchar(256) not null,
  appserverplatform varchar(32)
);

create table if not exists serverclone (
  serverclonid varchar(128) primary key,
  serverid integer not null references server,
  probeid varchar(256) unique
);

-- one row for each method of a method profile
create table if not exists mpdata (
  mpdataid bigint not null,
  probeid varchar(256) not null,
  methodname varchar(1024) not null,
  cpu bigint,
  wallclock bigint,
  numhits integer,
  snapshot timestamp,
  "interval" integer
);

create table if not exists volumestat (
  probeid varchar(256) not null,
  "current_time" timestamp not null,
  req_count bigint,
  avg_res_time integer
);

create table if not exists pmistats (
  probe_id varchar(256) not null,
  "current_time" timestamp not null,
  num_sessions integer,
  system_cpu integer,
  jvm_cpu integer,
  physicalmemory integer,
  jvm_mem_used integer,
  jvm_vir_mem integer,
  diskspace integer,
  diskio integer,
  networkio integer,
  threadpoolactivecount integer,
  pct_pool_usage integer,
  pool_size integer
);
