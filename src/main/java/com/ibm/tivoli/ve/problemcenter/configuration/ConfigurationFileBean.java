/*
 * Carries one file's name, path, size and modified time between the configuration actions, their
 * time filter and ConfigurationComparator.
 */
package com.ibm.tivoli.ve.problemcenter.configuration;

import java.util.Date;

/**
 * One configuration file of a monitored server.
 */
public class ConfigurationFileBean
{
    private String name;
    private String path;
    private long size;
    /**
     * May be null; the "near" time filter then removes the file from the list.
     */
    private Date modifiedTime;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public long getSize()
    {
        return size;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    public Date getModifiedTime()
    {
        return modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime)
    {
        this.modifiedTime = modifiedTime;
    }
}
